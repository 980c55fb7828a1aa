/*
 * Empty-view click for TransferCallback results. It shows loading, then after 1000 ms a
 * TransferReloadTask reruns searchZpbs with the callback's keyword.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.os.Handler;
import android.view.View;

class TransferReloadClick implements View.OnClickListener {
    final TransferCallback callback;

    TransferReloadClick(TransferCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.showLoading();
        new Handler().postDelayed(new TransferReloadTask(this), 1000);
    }
}
