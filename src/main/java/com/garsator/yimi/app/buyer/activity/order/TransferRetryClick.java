/*
 * Error-view click for TransferCallback results. It shows loading, then after 1000 ms a
 * TransferRetryTask reruns searchZpbs with the callback's keyword.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.os.Handler;
import android.view.View;

class TransferRetryClick implements View.OnClickListener {
    final TransferCallback callback;

    TransferRetryClick(TransferCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.showLoading();
        new Handler().postDelayed(new TransferRetryTask(this), 1000);
    }
}
