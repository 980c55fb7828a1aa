/*
 * Relays clicks from a view bound by UpdatePhoneActivity$$ViewBinder to
 * UpdatePhoneActivity.viewsClicked. The inherited debouncing filters repeat taps that come in
 * quick succession.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePhoneThirdClickListener extends DebouncingOnClickListener {
  private final UpdatePhoneActivity$$ViewBinder viewBinder;

  private final UpdatePhoneActivity activity;

  UpdatePhoneThirdClickListener(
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
