/*
 * Retry handler for an empty first page of sales products: a click shows the content view, then
 * one second later SalesErrorRetryRunnable resets to page 1 and reloads.
 */
package com.garsator.yimi.app.activity;

import android.os.Handler;
import android.view.View;

class SalesErrorRetryClickListener implements View.OnClickListener {
    final SalesActivityRequestCallback parent;

    SalesErrorRetryClickListener(SalesActivityRequestCallback requestCallback) {
        this.parent = requestCallback;
    }

    @Override
    public void onClick(View v) {
        this.parent.activity.showContentView();
        (new Handler()).postDelayed(new SalesErrorRetryRunnable(this), 1000L);
    }
}
