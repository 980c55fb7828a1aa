/*
 * Retry handler that RetailListCallback installs when page 1 of the retail list is empty; a click
 * restores content status and calls loadOrders with false, unlike the broadcast receiver, which
 * passes true.
 */
package com.garsator.yimi.app.order.fragment.retail;

import android.view.View;

class RetailEmptyRetryListener implements View.OnClickListener {

    final RetailListCallback owner;

    RetailEmptyRetryListener(RetailListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.showContentStatus();
        owner.fragment.loadOrders(false);
    }

}
