/*
 * Passes clicks on to ForgetPwdActivity.viewsClicked after ButterKnife's debouncing base class,
 * which ignores further clicks until its posted re-enable runs.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPwdSecondClickListener extends DebouncingOnClickListener {
  private final ForgetPwdActivity$$ViewBinder viewBinder;

  private final ForgetPwdActivity activity;

  ForgetPwdSecondClickListener(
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
    // The view argument is forwarded as is.
    activity.viewsClicked(view);
  }
}
