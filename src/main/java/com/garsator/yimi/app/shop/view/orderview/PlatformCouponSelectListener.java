/*
 * Applies a platform coupon chosen in the coupon dialog to the order. It stores the coupon's ids
 * in the clicked view's tag and in the bean, and shows the coupon's name. It swaps the previous
 * coupon's deduction, kept in the view's couponMinusMoney, for the new coupon's fullMinus. If
 * points were entered, it clears them and recomputes the totals from the view's values. It then
 * copies the bean's totals back to the view and notifies payTypeListener with (0, 3).
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.text.TextUtils;
import android.view.View;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean.PlatformCoupon;

import java.util.List;

class PlatformCouponSelectListener implements CouponDialog.OnCouponSelectListener {

	final View tagView;
	final List coupons;
	final ConfirmOrderBean bean;

	final COCommonOrderView orderView;

	PlatformCouponSelectListener(COCommonOrderView view, View tagView, List coupons,
			ConfirmOrderBean bean) {
		orderView = view;
		this.tagView = tagView;
		this.coupons = coupons;
		this.bean = bean;
	}

	@Override
	public void onCouponSelected(int index) {
		// An empty actInfoId is written as "-1", so PlatformCouponClickListener can split the tag
		// into two parts.
		tagView.setTag(((PlatformCoupon) coupons.get(index)).actId + "|"
				+ (TextUtils.isEmpty(((PlatformCoupon) coupons.get(index)).actInfoId) ? "-1"
						: ((PlatformCoupon) coupons.get(index)).actInfoId));
		// 同步订单信息
		bean.pCouponId = ((PlatformCoupon) coupons.get(index)).actId;
		bean.pCouponInfoId = TextUtils.isEmpty(((PlatformCoupon) coupons.get(index)).actInfoId) ? "-1"
				: ((PlatformCoupon) coupons.get(index)).actInfoId;
		orderView.platformDiscountView
				.setText(((PlatformCoupon) coupons.get(index)).actName);
		if (TextUtils.isEmpty(orderView.integralInput.getText().toString())) {
			// Example: a total of 100 with a previous deduction of 10 and a new fullMinus of 15
			// gives 100 + 10 - 15 = 95.
			bean.allOrdersPri = (bean.allOrdersPri + orderView.couponMinusMoney)
					- ((PlatformCoupon) coupons.get(index)).fullMinus;
			bean.allMinusPri = bean.allMinusPri - orderView.couponMinusMoney
					+ ((PlatformCoupon) coupons.get(index)).fullMinus;
		} else {
			// Points are dropped, so the totals restart from the view's allOrdersPrice and
			// allMinusPrice. These exclude the points discount, because IntegralInputWatcher
			// writes only to the bean.
			orderView.integralInput.setText("");
			orderView.integralInput.clearFocus();
			bean.allOrdersPri = (orderView.allOrdersPrice + orderView.couponMinusMoney)
					- ((PlatformCoupon) coupons.get(index)).fullMinus;
			bean.allMinusPri = orderView.allMinusPrice - orderView.couponMinusMoney
					+ ((PlatformCoupon) coupons.get(index)).fullMinus;
			bean.usedInteral = 0;
			bean.intealPrice = 0.0;
			orderView.freeMoneyView.setText(String.format(
					orderView.context.getResources().getString(R.string.order_canuse_integral),
					"0.00"));
		}
		// The view's totals now include this coupon, giving the points watcher and the next coupon
		// choice the right base.
		orderView.allOrdersPrice = bean.allOrdersPri;
		orderView.allMinusPrice = bean.allMinusPri;
		// Remembered so the next coupon choice can add this deduction back before applying its
		// own.
		orderView.couponMinusMoney = ((PlatformCoupon) coupons.get(index)).fullMinus;
		bean.pCouponMinusMoney = orderView.couponMinusMoney;
		if (orderView.payTypeListener != null)
			orderView.payTypeListener.onSelect(0, 3);
	}
}
