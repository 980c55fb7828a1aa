/*
 * Restarts coupon loading from the first page when the delayed retry after a failed first page
 * fires.
 */
package com.garsator.yimi.app.b.activity.more;

class GetCouponReloadTask implements Runnable {
	final GetCouponRetryListener listener;

	GetCouponReloadTask(GetCouponRetryListener listener){
		this.listener=listener;
	}
	@Override
	public void run() {
		 listener.callback.activity.pageIndex = 1;
		 listener.callback.activity.loadCoupons();
		}
}
