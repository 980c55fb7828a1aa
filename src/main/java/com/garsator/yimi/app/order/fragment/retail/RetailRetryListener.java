/*
 * Click handler that reaches a fragment through ZpbsDfhCallback's fragment field, restores content
 * status and calls loadOrders with false.
 */
package com.garsator.yimi.app.order.fragment.retail;

import android.view.View;

class RetailRetryListener implements View.OnClickListener {

    final ZpbsDfhCallback owner;

    RetailRetryListener(ZpbsDfhCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.showContentStatus();
        owner.fragment.loadOrders(false);
    }
}
