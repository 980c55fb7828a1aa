/*
 * Reload action for the favorites list after its last item was removed. It shows the loading
 * status immediately and posts ReloadDelayRunnable to run one second later on the current thread's
 * looper.
 */
package com.garsator.yimi.app.ui.fragment;

import android.os.Handler;
import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final CancelFavoriteCallback callback;

          ReloadClickListener(CancelFavoriteCallback callback) {
               this.callback = callback;
          }

          @Override
          public void onClick(View v) {
               callback.confirmListener.fragment.showLoadingStatus();
               (new Handler()).postDelayed(new ReloadDelayRunnable(this), 1000L);
          }
}
