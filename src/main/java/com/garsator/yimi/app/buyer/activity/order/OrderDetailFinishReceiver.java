/*
 * Whenever a broadcast reaches it, sends the list-refresh action through the local broadcast
 * manager and then finishes OrderDetailActivity.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderDetailFinishReceiver extends BroadcastReceiver {
    final OrderDetailActivity activity;

    OrderDetailFinishReceiver(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 通知列表刷新后关闭详情页
        Intent refreshData = new Intent();
        refreshData.setAction("com.garsator.yimi.app.b.refreshList");
        // The local manager delivers only within this app's process, to receivers registered for
        // this exact action.
        activity.localBroadcastManager.sendBroadcast(refreshData);
        activity.finish();
    }
}
