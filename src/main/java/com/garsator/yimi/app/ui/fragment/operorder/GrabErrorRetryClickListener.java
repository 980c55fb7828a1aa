/*
 * Handles a tap on the retry shown after the grab list request fails: shows the content status,
 * then posts a list reload for one second later.
 */
package com.garsator.yimi.app.ui.fragment.operorder;

import android.os.Handler;
import android.view.View;

class GrabErrorRetryClickListener implements View.OnClickListener {
   final GrabOrderListCallback listener;

   GrabErrorRetryClickListener(GrabOrderListCallback listener) {
      this.listener = listener;
   }

   @Override
   public void onClick(View view) {
      this.listener.fragment.showContentStatus();
      (new Handler()).postDelayed(new GrabErrorRetryRunnable(this), 1000L);
   }
}
