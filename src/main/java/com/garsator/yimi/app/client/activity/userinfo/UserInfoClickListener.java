/*
 * UserInfoActivity$$ViewBinder attaches this listener to the phone text view. Clicks that pass
 * ButterKnife's debouncing go to UserInfoActivity.viewsClicked, which opens UpdatePhoneActivity
 * for that view.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoClickListener extends DebouncingOnClickListener {
  private final UserInfoActivity$$ViewBinder viewBinder;

  private final UserInfoActivity activity;

  UserInfoClickListener(
    UserInfoActivity$$ViewBinder viewBinder, 
    UserInfoActivity activity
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
