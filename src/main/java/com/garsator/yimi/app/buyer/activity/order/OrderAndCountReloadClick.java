/*
 * Empty-view click for order search. It shows the loading indicator, then after a 1000 ms delay
 * reruns searchMyOrder with the callback's keyword.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.os.Handler;
import android.view.View;

class OrderAndCountReloadClick implements View.OnClickListener {
    final OrderAndCountCallback callback;

    OrderAndCountReloadClick(OrderAndCountCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.showLoading();
        // new Handler() binds to the looper of the calling thread, here the UI thread that
        // delivers clicks.
        new Handler().postDelayed(new OrderAndCountReloadTask(this), 1000);
    }
}
