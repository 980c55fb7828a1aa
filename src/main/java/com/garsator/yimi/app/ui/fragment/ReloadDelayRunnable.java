/*
 * Runs after ReloadClickListener's one-second delay. It reaches the favorites fragment through the
 * callback chain and reloads its favorites with false.
 */
package com.garsator.yimi.app.ui.fragment;

class ReloadDelayRunnable implements Runnable {
    final ReloadClickListener clickListener;

          ReloadDelayRunnable(ReloadClickListener clickListener) {
               this.clickListener = clickListener;
          }

          @Override
          public void run() {
               clickListener.callback.confirmListener.fragment.loadFavorites(false);
          }
}
