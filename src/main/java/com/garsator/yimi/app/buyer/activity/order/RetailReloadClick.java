/*
 * Empty-view click for retail search. It shows loading, then after 1000 ms a RetailReloadTask
 * reruns searchYpys with the callback's keyword.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.os.Handler;
import android.view.View;

class RetailReloadClick implements View.OnClickListener {
    final RetailCallback callback;

    RetailReloadClick(RetailCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.showLoading();
        new Handler().postDelayed(new RetailReloadTask(this), 1000);
    }
}
