/*
 * Delayed step of the switch-off retry; refresh(false) re-checks the switch without calling
 * startRefreshing.
 */
package com.garsator.yimi.app.ui.fragment.operorder;

class TakeRetryRunnable implements Runnable {

   final TakeRetryClickListener listener;

   TakeRetryRunnable(TakeRetryClickListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      this.listener.fragment.refresh(false);
   }
}
