/*
 * A broadcast receiver that, for any intent it gets, has the fragment look up its title views
 * again; the intent's action and extras are not read.
 */
package com.garsator.yimi.app.buyer.fragment.goods;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GoodsRefreshReceiver extends BroadcastReceiver {
    final GoodsDetailFragment fragment;

    GoodsRefreshReceiver(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.findTitleViews();
    }
}
