/*
 * Click handler for the error view shown when the return list fails before any page was bound. It
 * restores the content status and requests the current page again with toasts enabled.
 */
package com.garsator.yimi.app.b.fragment.aftersales;

import android.view.View;

class ReturnEmptyRetryListener implements View.OnClickListener {
    final ReturnLoadCallback callback;

    ReturnEmptyRetryListener(ReturnLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.fragment.showContentStatus();
        callback.fragment.loadData(false);
    }
}
