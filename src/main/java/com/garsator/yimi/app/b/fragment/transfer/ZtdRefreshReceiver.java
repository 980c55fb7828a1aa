/*
 * Local broadcast receiver for ZtdFragment: every broadcast resets to page 1 and sends a reload
 * with isReload true, so a failure is not toasted.
 */
package com.garsator.yimi.app.b.fragment.transfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ZtdRefreshReceiver extends BroadcastReceiver {

    final ZtdFragment fragment;

    ZtdRefreshReceiver(ZtdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.currentPage = 1;
        fragment.requestReceivedOrders(true);
    }
}
