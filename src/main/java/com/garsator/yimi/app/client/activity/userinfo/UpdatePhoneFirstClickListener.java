/*
 * Forwards debounced clicks to UpdatePhoneActivity.viewsClicked. ButterKnife's base class ignores
 * clicks that arrive before its posted re-enable, so a double tap is delivered once.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePhoneFirstClickListener extends DebouncingOnClickListener {
  private final UpdatePhoneActivity$$ViewBinder viewBinder;

  private final UpdatePhoneActivity activity;

  UpdatePhoneFirstClickListener(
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
