/*
 * Retry handler installed after a failure before any retail page has loaded; a click restores
 * content status and calls ZpbsDshFragment's loadOrders with false.
 */
package com.garsator.yimi.app.order.fragment.retail;

import android.view.View;

class RetailErrorRetryListener implements View.OnClickListener {

    final RetailListCallback owner;

    RetailErrorRetryListener(RetailListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.showContentStatus();
        owner.fragment.loadOrders(false);
    }

}
