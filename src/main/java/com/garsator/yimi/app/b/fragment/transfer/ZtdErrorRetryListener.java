/*
 * Retry handler installed after a failure before anything has loaded; a click restores content
 * status and requests received orders with isReload false, so a repeated failure toasts.
 */
package com.garsator.yimi.app.b.fragment.transfer;

import android.view.View;

class ZtdErrorRetryListener implements View.OnClickListener {

    final ZtdListCallback owner;

    ZtdErrorRetryListener(ZtdListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.showContentStatus();
        owner.fragment.requestReceivedOrders(false);
    }

}
