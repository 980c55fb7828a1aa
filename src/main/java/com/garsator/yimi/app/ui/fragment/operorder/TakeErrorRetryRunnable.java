/*
 * Runs the delayed reload for the error retry, reaching the fragment through the click listener
 * and its list callback.
 */
package com.garsator.yimi.app.ui.fragment.operorder;

class TakeErrorRetryRunnable implements Runnable {
   final TakeErrorRetryClickListener listener;

   TakeErrorRetryRunnable(TakeErrorRetryClickListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      this.listener.listener.fragment.setupEmptyView();
   }
}
