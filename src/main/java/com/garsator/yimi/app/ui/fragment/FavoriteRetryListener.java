/*
 * Click handler for the error view shown after a failure at page 1 while a retry is pending. It
 * shows the content status at once, then runs FavoriteRetryTask after 1000 ms.
 */
package com.garsator.yimi.app.ui.fragment;

import android.os.Handler;
import android.view.View;

class FavoriteRetryListener implements View.OnClickListener {
    final FavoriteLoadCallback callback;

    FavoriteRetryListener(FavoriteLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.fragment.showContentStatus();

        new Handler().postDelayed(new FavoriteRetryTask(this), 1000);
    }
}
