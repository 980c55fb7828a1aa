/*
 * Delayed step of the empty-list retry: re-requests the grab order list through the fragment's
 * setupEmptyView.
 */
package com.garsator.yimi.app.ui.fragment.operorder;

class GrabEmptyRetryRunnable implements Runnable {
   final GrabEmptyRetryClickListener listener;

   GrabEmptyRetryRunnable(GrabEmptyRetryClickListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      this.listener.fragment.setupEmptyView();
   }
}
