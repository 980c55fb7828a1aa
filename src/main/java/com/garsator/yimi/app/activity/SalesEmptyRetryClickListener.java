package com.garsator.yimi.app.activity;

import android.os.Handler;
import android.view.View;

/**
 * Shows the content view, then after one second resets to page 1 and calls requestSaleList.
 */
class SalesEmptyRetryClickListener implements View.OnClickListener {
    final SalesActivityRequestCallback parent;

    SalesEmptyRetryClickListener(SalesActivityRequestCallback requestCallback) {
        this.parent = requestCallback;
    }

    @Override
    public void onClick(View v) {
        this.parent.activity.showContentView();
        (new Handler()).postDelayed(new SalesEmptyRetryRunnable(this), 1000L);
    }
}
