/*
 * Retry handler that GoodsSearchRequestCallback attaches when page 1 comes back empty: a click
 * shows progress, then GoodsSearchEmptyRetryRunnable starts a refreshing search one second later.
 */
package com.garsator.yimi.app.activity;

import android.os.Handler;
import android.view.View;

class GoodsSearchEmptyRetryClickListener implements View.OnClickListener {
    final GoodsSearchRequestCallback parent;

    GoodsSearchEmptyRetryClickListener(GoodsSearchRequestCallback requestCallback) {
        this.parent = requestCallback;
    }

    @Override
    public void onClick(View v) {
        this.parent.activity.showProgress();
        (new Handler()).postDelayed(new GoodsSearchEmptyRetryRunnable(this), 1000L);
    }
}
