/*
 * Click handler for the error view shown when the mediation list fails before any page was bound.
 * It restores the content status and requests the current page again.
 */
package com.garsator.yimi.app.b.fragment.aftersales;

import android.view.View;

class MediateEmptyRetryListener implements View.OnClickListener {
    final MediateLoadCallback callback;

    MediateEmptyRetryListener(MediateLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.fragment.showContentStatus();
        callback.fragment.loadData(false);
    }
}
