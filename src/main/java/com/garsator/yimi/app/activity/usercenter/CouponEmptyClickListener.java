/*
 * Handles a tap on the empty coupon page by showing the content view, then after one second runs a
 * ReloadTask built from this listener.
 */
package com.garsator.yimi.app.activity.usercenter;

import android.os.Handler;
import android.view.View;

class CouponEmptyClickListener implements View.OnClickListener {


    final CouponResultCallback callback;

    CouponEmptyClickListener(CouponResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.showContentView();
        new Handler().postDelayed(new ReloadTask(this), 1000L);
    }
}
