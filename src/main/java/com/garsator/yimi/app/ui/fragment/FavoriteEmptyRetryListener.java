/*
 * Click handler for the no-data view shown after an empty page 1. It switches to the content
 * status at once, then posts FavoriteEmptyRetryTask to run after 1000 ms on a Handler for the
 * clicking thread.
 */
package com.garsator.yimi.app.ui.fragment;

import android.os.Handler;
import android.view.View;

class FavoriteEmptyRetryListener implements View.OnClickListener {
    final FavoriteLoadCallback callback;

    FavoriteEmptyRetryListener(FavoriteLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.fragment.showContentStatus();

        new Handler().postDelayed(new FavoriteEmptyRetryTask(this), 1000);
    }
}
