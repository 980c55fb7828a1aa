/*
 * Back action from the order pay view. It broadcasts refreshList locally to any receiver
 * registered for that action, then finishes the detail activity and dismisses its pay dialog.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.content.Intent;

import com.garsator.yimi.app.widget.view.OrderPayView;

class OrderDetailBackListener implements OrderPayView.BackListener {
    final OrderDetailActivity activity;

    OrderDetailBackListener(OrderDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void back() {
        Intent intent = new Intent();
        intent.setAction("com.garsator.yimi.app.b.refreshList");
        activity.localBroadcastManager.sendBroadcast(intent);
        activity.finish();
        activity.orderPayDialog.dismiss();
    }
}
