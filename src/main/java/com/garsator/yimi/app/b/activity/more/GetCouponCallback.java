/*
 * Handles one page of the coupon list. A success builds the adapter on first use and appends the
 * page, and an empty first page switches to the empty view. A failure rolls the page back, and on
 * the first page it shows an error view whose retry reloads from page 1.
 */
package com.garsator.yimi.app.b.activity.more;

import android.content.Context;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.shop.adapter.GetCouponListAdapter;
import com.garsator.yimi.app.b.bean.Coupon;
import com.garsator.yimi.app.b.bean.CouponBean;

import java.util.List;

/** 领取优惠券回调. */
class GetCouponCallback extends ResultCallback<CouponBean> {
	final GetCouponActivity activity;

	GetCouponCallback(GetCouponActivity activity,Context context){
		super(context);
		this.activity=activity;
	}
	@Override
	public void onFailure(boolean dataNull, int code, String message) {
		activity.stopRefreshDelayed(500);
		// The first-page check is read before previousPage() is called, so it reflects the page
		// that was requested, whatever previousPage does to pageIndex.
		boolean firstPage=activity.pageIndex==1;
		activity.previousPage();
		if (firstPage)
			activity.statusView4.showError(new GetCouponRetryListener(this));
	}
	@Override
	public void onSuccess(boolean dataNull, CouponBean coupon) {
		activity.stopRefreshDelayed(500);
		activity.showLoadingView();
		// The adapter is built and attached only once, and later pages reuse it through
		// updateData.
		if (activity.couponAdapter==null) {
			activity.couponAdapter = new GetCouponListAdapter(activity,
					activity.couponType);
			activity.refreshListView.setAdapter(activity.couponAdapter);
		}
		List<Coupon> listCoupon=coupon==null?null:coupon.getList();
		// An empty reply counts as empty only on page 1. Example: page 3 returning no coupons
		// still goes to updateData, while page 1 returning none shows the empty state with a
		// reload listener.
		if (activity.pageIndex==1&&(listCoupon==null||listCoupon.size()==0))
		{
			activity.setErrorRetryListener(new GetCouponEmptyListener(this));
			return;
		}
		
		activity.updateData(activity.couponAdapter, listCoupon);
	}
}
