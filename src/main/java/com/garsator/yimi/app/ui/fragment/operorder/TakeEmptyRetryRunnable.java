/*
 * Delayed step of the empty-list retry: re-requests the take order list through the fragment's
 * setupEmptyView.
 */
package com.garsator.yimi.app.ui.fragment.operorder;

class TakeEmptyRetryRunnable implements Runnable {
   final TakeEmptyRetryClickListener listener;

   TakeEmptyRetryRunnable(TakeEmptyRetryClickListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      this.listener.fragment.setupEmptyView();
   }
}
