package com.garsator.yimi.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garsator.yimi.app.b.bean.GoodsBean;

class SalesRefreshReceiver extends BroadcastReceiver {
    final SalesActivity activity;

    SalesRefreshReceiver(SalesActivity salesActivity) {
        this.activity = salesActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast marks the screen as refreshing, reloads the goods and clears the
        // goods held by the buy dialog.
        this.activity.requested = true;
        this.activity.pageIndex = 1;
        this.activity.requestSaleList();
        this.activity.productLoader.setGoods((GoodsBean) null);
    }
}
