/*
 * Reloads YpysDfhFragment from page 1 on the refresh broadcast, without error toasts. currentPage
 * is reset first because loadOrders and the callback both read it.
 */
package com.garsator.yimi.app.order.fragment.retail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class YpysDfhRefreshReceiver extends BroadcastReceiver {
    final YpysDfhFragment fragment;

    YpysDfhRefreshReceiver(YpysDfhFragment ypysSyncFragment) {
        this.fragment = ypysSyncFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.currentPage = 1;
        fragment.loadOrders(true);
    }
}
