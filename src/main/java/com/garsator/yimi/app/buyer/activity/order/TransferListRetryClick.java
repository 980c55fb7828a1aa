/*
 * Error-view click for transfer list search. It shows loading, then posts a ReloadRunnable, built
 * with this listener, to run after 1000 ms.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.os.Handler;
import android.view.View;

class TransferListRetryClick implements View.OnClickListener {
    final TransferListCallback callback;

    TransferListRetryClick(TransferListCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.showLoading();
        new Handler().postDelayed(new ReloadRunnable(this), 1000);
    }
}
