/*
 * Forwards a tap on a coupon row to the hosting GetCouponActivity with that row's coupon. The cast
 * requires the adapter's context to be that activity and throws ClassCastException otherwise.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.garsator.yimi.app.b.activity.more.GetCouponActivity;
import com.garsator.yimi.app.b.bean.Coupon;

class CouponClickListener implements View.OnClickListener {
	final GetCouponListAdapter adapter;
	final Coupon coupon;

	CouponClickListener(GetCouponListAdapter adapter, Coupon coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	@Override
	public void onClick(View v) {
		((GetCouponActivity) adapter.context).receiveCoupon(coupon);
	}

}
