/*
 * Click handler for the no-data view shown when page 1 comes back empty. It restores the content
 * status and re-requests the current page with toasts enabled.
 */
package com.garsator.yimi.app.b.fragment.aftersales;

import android.view.View;

class MediateRetryListener implements View.OnClickListener {
    final MediateLoadCallback callback;

    MediateRetryListener(MediateLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.fragment.showContentStatus();
        callback.fragment.loadData(false);
    }
}
