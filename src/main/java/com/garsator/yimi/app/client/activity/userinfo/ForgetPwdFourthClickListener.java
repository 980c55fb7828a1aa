/*
 * Hands debounced clicks to ForgetPwdActivity.viewsClicked. The listener keeps no state beyond its
 * two constructor arguments, and the ButterKnife base class drops rapid repeat taps.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPwdFourthClickListener extends DebouncingOnClickListener {
  private final ForgetPwdActivity$$ViewBinder viewBinder;

  private final ForgetPwdActivity activity;

  ForgetPwdFourthClickListener(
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
