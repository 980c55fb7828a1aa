/*
 * Click handler for the no-data view shown when page 1 comes back empty. It restores the content
 * status and requests the current page again with toasts enabled.
 */
package com.garsator.yimi.app.b.fragment.aftersales;

import android.view.View;

class ChangeRetryListener implements View.OnClickListener {
    final ChangeLoadCallback callback;

    ChangeRetryListener(ChangeLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.fragment.showContentStatus();
        callback.fragment.loadData(false);
    }
}
