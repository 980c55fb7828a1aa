/*
 * Sends debounced clicks from a view bound by ForgetPwdActivity$$ViewBinder to
 * ForgetPwdActivity.viewsClicked. ButterKnife's base class drops taps that arrive before it
 * re-enables clicking.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPwdFifthClickListener extends DebouncingOnClickListener {
  private final ForgetPwdActivity$$ViewBinder viewBinder;

  private final ForgetPwdActivity activity;

  ForgetPwdFifthClickListener(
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
