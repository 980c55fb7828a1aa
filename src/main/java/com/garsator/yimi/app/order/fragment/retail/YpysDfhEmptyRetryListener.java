/*
 * Retry action for an empty first page. It shows the content view again and reloads the current
 * page, with toasts enabled.
 */
package com.garsator.yimi.app.order.fragment.retail;

import android.view.View;

class YpysDfhEmptyRetryListener implements View.OnClickListener {
    final YpysDfhCallback callback;

    YpysDfhEmptyRetryListener(YpysDfhCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.callback.fragment.showContentStatus();
        this.callback.fragment.loadOrders(false);
    }
}
