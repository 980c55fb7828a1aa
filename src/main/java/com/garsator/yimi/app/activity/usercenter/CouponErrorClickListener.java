/*
 * Handles a tap on the coupon failure page by showing the content view. One second later it runs
 * CouponErrorRetryRunnable, which restarts loading from page 1.
 */
package com.garsator.yimi.app.activity.usercenter;

import android.os.Handler;
import android.view.View;

class CouponErrorClickListener implements View.OnClickListener {

    final CouponResultCallback callback;

    CouponErrorClickListener(CouponResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.showContentView();
        new Handler().postDelayed(new CouponErrorRetryRunnable(this), 1000L);
    }
}
