/*
 * Passes each click that clears ButterKnife's debouncing to UpdatePhoneActivity.viewsClicked,
 * handing over the tapped view so the activity's handler decides the action.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePhoneSecondClickListener extends DebouncingOnClickListener {
  private final UpdatePhoneActivity$$ViewBinder viewBinder;

  private final UpdatePhoneActivity activity;

  UpdatePhoneSecondClickListener(
    UpdatePhoneActivity$$ViewBinder viewBinder, 
    UpdatePhoneActivity activity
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
