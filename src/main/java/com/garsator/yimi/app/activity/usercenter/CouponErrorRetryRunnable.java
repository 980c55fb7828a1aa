/*
 * Restarts coupon loading after a failure tap. It forces pageIndex to 1 before requesting, so the
 * retry always fetches the first page.
 */
package com.garsator.yimi.app.activity.usercenter;

class CouponErrorRetryRunnable implements Runnable {


    final CouponErrorClickListener retryClick;

    CouponErrorRetryRunnable(CouponErrorClickListener retryClick) {
        this.retryClick = retryClick;
    }

    @Override
    public void run() {
        retryClick.callback.activity.pageIndex = 1;
        retryClick.callback.activity.setPullLabels();
    }
}
