/*
 * Forwards each click that passes ButterKnife's debouncing base class to
 * ForgetPwdActivity.viewsClicked, passing the tapped view so the activity's own handler decides
 * what happens.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPwdFirstClickListener extends DebouncingOnClickListener {
  private final ForgetPwdActivity$$ViewBinder viewBinder;

  private final ForgetPwdActivity activity;

  ForgetPwdFirstClickListener(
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
