/*
 * Handles a tap on the empty-list retry by switching to the content status, then re-requesting the
 * grab list one second later.
 */
package com.garsator.yimi.app.ui.fragment.operorder;

import android.os.Handler;
import android.view.View;

class GrabEmptyRetryClickListener implements View.OnClickListener {
   final GrabOrderFragment fragment;

   GrabEmptyRetryClickListener(GrabOrderFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      this.fragment.showContentStatus();
      (new Handler()).postDelayed(new GrabEmptyRetryRunnable(this), 1000L);
   }
}
