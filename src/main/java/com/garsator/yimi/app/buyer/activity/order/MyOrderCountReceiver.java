/*
 * Updates MyOrderActivity's five order-count labels from a broadcast whose Serializable extra
 * count holds the counts, and also stores that object in activity.orderCount. Each count goes
 * through Integer.valueOf: above 99 it shows as "(99+)", otherwise in parentheses as returned.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garsator.yimi.app.b.bean.OrderAndCountBean;

class MyOrderCountReceiver extends BroadcastReceiver {
    final MyOrderActivity activity;

    MyOrderCountReceiver(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored before any label is touched, so orderCount keeps the new object even if a later
        // conversion throws on a non-numeric count.
        activity.orderCount = (OrderAndCountBean.Count) intent.getSerializableExtra("count");
        // Example: a count of 150 shows "(99+)", 99 shows "(99)" and 0 shows "(0)"; the same rule
        // repeats for counts 1 to 4.
        if (Integer.valueOf(activity.orderCount.getCount0()) > 99) {
            activity.tvCount0.setText("(99+)");
        } else {
            activity.tvCount0.setText("(" + activity.orderCount.getCount0() + ")");
        }
        if (Integer.valueOf(activity.orderCount.getCount1()) > 99) {
            activity.tvCount1.setText("(99+)");
        } else {
            activity.tvCount1.setText("(" + activity.orderCount.getCount1() + ")");
        }
        if (Integer.valueOf(activity.orderCount.getCount2()) > 99) {
            activity.tvCount2.setText("(99+)");
        } else {
            activity.tvCount2.setText("(" + activity.orderCount.getCount2() + ")");
        }
        if (Integer.valueOf(activity.orderCount.getCount3()) > 99) {
            activity.tvCount3.setText("(99+)");
        } else {
            activity.tvCount3.setText("(" + activity.orderCount.getCount3() + ")");
        }
        if (Integer.valueOf(activity.orderCount.getCount4()) > 99) {
            activity.tvCount4.setText("(99+)");
        } else {
            activity.tvCount4.setText("(" + activity.orderCount.getCount4() + ")");
        }
    }
}
