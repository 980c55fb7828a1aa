package com.garsator.yimi.app.b.activity.shop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garsator.yimi.app.b.bean.GoodsBean;

class GoodsRefreshReceiver extends BroadcastReceiver {
    final ShopGoodsListActivity activity;

    GoodsRefreshReceiver(ShopGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Set before loadGoods so that a failed reload keeps the first page index instead of
        // stepping back.
        activity.refreshing = true;
        activity.pageIndex = 1;
        activity.loadGoods(false);
        activity.goodsPicker.setGoods((GoodsBean) null);
    }
}
