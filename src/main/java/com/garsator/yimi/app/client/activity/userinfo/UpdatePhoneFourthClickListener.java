/*
 * Sends debounced clicks, with the clicked view, to UpdatePhoneActivity.viewsClicked. The listener
 * holds only its binder and activity references and adds no checks of its own.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePhoneFourthClickListener extends DebouncingOnClickListener {
  private final UpdatePhoneActivity$$ViewBinder viewBinder;

  private final UpdatePhoneActivity activity;

  UpdatePhoneFourthClickListener(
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
