/*
 * Empty-view click for transfer list search. It shows loading, then after a 1000 ms delay a
 * TransferListReloadTask reruns searchTransfer with the callback's keyword.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.os.Handler;
import android.view.View;

class TransferListReloadClick implements View.OnClickListener {
    final TransferListCallback callback;

    TransferListReloadClick(TransferListCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.showLoading();
        new Handler().postDelayed(new TransferListReloadTask(this), 1000);
    }
}
