/*
 * Handles a click on the favorites view after everything was cleared. It shows the loading status
 * at once and posts DelayedReloadRunnable to run one second later on the current thread's looper.
 */
package com.garsator.yimi.app.ui.fragment;

import android.os.Handler;
import android.view.View;

class EmptyViewClickListener implements View.OnClickListener {
    final ClearFavoriteCallback callback;

         EmptyViewClickListener(ClearFavoriteCallback callback) {
              this.callback = callback;
         }

         @Override
         public void onClick(View v) {
              callback.confirmListener.fragment.showLoadingStatus();
              (new Handler()).postDelayed(new DelayedReloadRunnable(this), 1000L);
         }
}
