/*
 * Retry handler that GoodsSearchRequestCallback attaches after page 1 fails: a click shows
 * progress, then a Handler on the clicking thread runs GoodsSearchErrorRetryRunnable one second
 * later.
 */
package com.garsator.yimi.app.activity;

import android.os.Handler;
import android.view.View;

class GoodsSearchErrorRetryClickListener implements View.OnClickListener {
    final GoodsSearchRequestCallback parent;

    GoodsSearchErrorRetryClickListener(GoodsSearchRequestCallback requestCallback) {
        this.parent = requestCallback;
    }

    @Override
    public void onClick(View v) {
        this.parent.activity.showProgress();
        (new Handler()).postDelayed(new GoodsSearchErrorRetryRunnable(this), 1000L);
    }
}
