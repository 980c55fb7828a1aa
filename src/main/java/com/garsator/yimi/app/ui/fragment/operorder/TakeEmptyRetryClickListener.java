/*
 * Handles a tap on the retry shown for an empty take list: shows the content status, then
 * re-requests the list one second later.
 */
package com.garsator.yimi.app.ui.fragment.operorder;

import android.os.Handler;
import android.view.View;

class TakeEmptyRetryClickListener implements View.OnClickListener {

   final TakeOrderFragment fragment;

   TakeEmptyRetryClickListener(TakeOrderFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      this.fragment.showContentStatus();
      (new Handler()).postDelayed(new TakeEmptyRetryRunnable(this), 1000L);
   }
}
