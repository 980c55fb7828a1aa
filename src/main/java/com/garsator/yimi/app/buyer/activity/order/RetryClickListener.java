/*
 * Handler for the empty view shown when the first search page has no data; it shows loading and
 * RetryDelayRunnable searches again.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.os.Handler;
import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final TransferListCallback2 owner;

    RetryClickListener(TransferListCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.showLoading();
        // 延迟1s再加载数据
        new Handler().postDelayed(new RetryDelayRunnable(this), 1000);
    }
}
