/*
 * Error-view click for retail search. It shows loading, then after 1000 ms a RetailRetryTask
 * repeats searchYpys with the callback's keyword.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.os.Handler;
import android.view.View;

class RetailRetryClick implements View.OnClickListener {
    final RetailCallback callback;

    RetailRetryClick(RetailCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.showLoading();
        new Handler().postDelayed(new RetailRetryTask(this), 1000);
    }
}
