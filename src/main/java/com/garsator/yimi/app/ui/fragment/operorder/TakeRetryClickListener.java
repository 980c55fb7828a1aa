/*
 * Handles a tap on the retry shown while the single switch is off: shows the content status, then
 * calls refresh(false) one second later.
 */
package com.garsator.yimi.app.ui.fragment.operorder;

import android.os.Handler;
import android.view.View;

class TakeRetryClickListener implements View.OnClickListener {

   final TakeOrderFragment fragment;

   TakeRetryClickListener(TakeOrderFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      this.fragment.showContentStatus();
      (new Handler()).postDelayed(new TakeRetryRunnable(this), 1000L);
   }
}
