/*
 * Reloads the owning CardsFragment's cart data from the first page on every broadcast received,
 * ignoring the intent.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CardsReceiver extends BroadcastReceiver {
    final CardsFragment fragment;

    CardsReceiver(CardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reset before loading so the reload starts at page one.
        fragment.currentPage = 1;
        fragment.loadCartData(true);
    }
}
