/*
 * Reloads on the shop-collection refresh action: it rewinds currentPage to 1 and requests that
 * page with isRefresh true, so a failure shows no toast.
 */
package com.garsator.yimi.app.buyer.fragment.favarite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ShopFavariteReceiver extends BroadcastReceiver {
    private final ShopFavariteFragment fragment;

    ShopFavariteReceiver(ShopFavariteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.currentPage = 1;
        fragment.requestList(true);
    }
}
