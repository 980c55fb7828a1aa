/*
 * Reloads on the goods-collection refresh action: it rewinds currentPage to 1 and requests that
 * page with isRefresh true, so a failure shows no toast.
 */
package com.garsator.yimi.app.buyer.fragment.favarite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GoodFavariteReceiver extends BroadcastReceiver {
    private final GoodFavariteFragment fragment;

    GoodFavariteReceiver(GoodFavariteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        fragment.currentPage = 1;
        fragment.requestList(true);
    }
}
