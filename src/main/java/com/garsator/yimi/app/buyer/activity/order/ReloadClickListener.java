/*
 * Retry handler for the error view shown when the first search page fails: it shows loading now
 * and defers the reload to ReloadDelayRunnable.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.os.Handler;
import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final TransferListCallback2 owner;

    ReloadClickListener(TransferListCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.showLoading();
        // 延迟1s重新加载数据
        new Handler().postDelayed(new ReloadDelayRunnable(this), 1000);
    }
}
