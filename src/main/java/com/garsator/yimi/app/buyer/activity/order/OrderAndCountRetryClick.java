/*
 * Error-view click for order search. It shows the loading indicator, then after 1000 ms reruns
 * searchMyOrder with the callback's keyword.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.os.Handler;
import android.view.View;

class OrderAndCountRetryClick implements View.OnClickListener {
    final OrderAndCountCallback callback;

    OrderAndCountRetryClick(OrderAndCountCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.showLoading();
        new Handler().postDelayed(new OrderAndCountRetryTask(this), 1000);
    }
}
