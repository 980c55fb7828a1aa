/*
 * Retry click for a failed order detail load. It switches back to the content view, then requests
 * the detail again with the callback's original orderCode.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.view.View;

class OrderDetailRetryClick implements View.OnClickListener {
    final OrderDetailCallback callback;

    OrderDetailRetryClick(OrderDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.showContentView();
        callback.activity.loadOrderDetail(callback.orderCode);
    }
}
