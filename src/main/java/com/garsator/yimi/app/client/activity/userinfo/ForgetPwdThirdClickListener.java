/*
 * Relays clicks from a ForgetPwdActivity view to its viewsClicked method. Because of the inherited
 * debouncing, a quick double tap reaches the activity only once.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPwdThirdClickListener extends DebouncingOnClickListener {
  private final ForgetPwdActivity$$ViewBinder viewBinder;

  private final ForgetPwdActivity activity;

  ForgetPwdThirdClickListener(
    ForgetPwdActivity$$ViewBinder viewBinder, 
    ForgetPwdActivity activity
  ) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(
    View view
  ) {
    activity.viewsClicked(view);
  }
}
