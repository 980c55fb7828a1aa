/*
 * Click handler for the error view shown when the change list fails before any page was bound. It
 * restores the content status and requests the current page again with toasts enabled.
 */
package com.garsator.yimi.app.b.fragment.aftersales;

import android.view.View;

class ChangeEmptyRetryListener implements View.OnClickListener {
    final ChangeLoadCallback callback;

    ChangeEmptyRetryListener(ChangeLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.fragment.showContentStatus();
        callback.fragment.loadData(false);
    }
}
