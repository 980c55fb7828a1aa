/*
 * Click handler for the no-data view shown when page 1 comes back empty. It restores the content
 * status and calls loadData for the current page.
 */
package com.garsator.yimi.app.b.fragment.aftersales;

import android.view.View;

class RefundRetryListener implements View.OnClickListener {
    final RefundLoadCallback callback;

    RefundRetryListener(RefundLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.fragment.showContentStatus();
        callback.fragment.loadData();
    }
}
