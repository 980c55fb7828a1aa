/*
 * Retry handler that ZtdListCallback places when page 1 comes back empty; a click restores content
 * status and requests received orders with isReload false, so a failure toasts.
 */
package com.garsator.yimi.app.b.fragment.transfer;

import android.view.View;

class ZtdEmptyRetryListener implements View.OnClickListener {

    final ZtdListCallback owner;

    ZtdEmptyRetryListener(ZtdListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.showContentStatus();
        owner.fragment.requestReceivedOrders(false);
    }

}
