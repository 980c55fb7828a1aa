/*
 * Runs after the one-second delay set by EmptyViewClickListener. It reaches the favorites fragment
 * through the callback chain and reloads its favorites with false.
 */
package com.garsator.yimi.app.ui.fragment;

class DelayedReloadRunnable implements Runnable {
    final EmptyViewClickListener clickListener;

              DelayedReloadRunnable(EmptyViewClickListener clickListener) {
                   this.clickListener = clickListener;
              }

              @Override
              public void run() {
                   clickListener.callback.confirmListener.fragment.loadFavorites(false);
              }
}
