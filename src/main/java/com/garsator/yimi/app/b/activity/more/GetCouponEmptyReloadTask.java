/*
 * Restarts coupon loading from the first page when the delayed reload after an empty result fires.
 */
package com.garsator.yimi.app.b.activity.more;

class GetCouponEmptyReloadTask implements Runnable {

	final GetCouponEmptyListener listener;
	GetCouponEmptyReloadTask(GetCouponEmptyListener listener){
		this.listener=listener;
	}

	@Override
	public void run() {
		 listener.callback.activity.pageIndex=1;
		 listener.callback.activity.loadCoupons();
		}
}
