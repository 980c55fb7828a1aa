/*
 * Delayed step of the switch-off retry; refresh(false) re-checks the switch without calling
 * startRefreshing.
 */
package com.garsator.yimi.app.ui.fragment.operorder;

class GrabRetryRunnable implements Runnable {
   final GrabRetryClickListener listener;

   GrabRetryRunnable(GrabRetryClickListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      this.listener.fragment.refresh(false);
   }
}
