/*
 * Receiver tied to ZpbsDshFragment: every broadcast, whatever its action or extras, resets to page
 * 1 and calls loadOrders with true, while the retry listeners pass false.
 */
package com.garsator.yimi.app.order.fragment.retail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RetailRefreshReceiver extends BroadcastReceiver {

    final ZpbsDshFragment fragment;

    RetailRefreshReceiver(ZpbsDshFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.currentPage = 1;
        fragment.loadOrders(true);
    }
}
