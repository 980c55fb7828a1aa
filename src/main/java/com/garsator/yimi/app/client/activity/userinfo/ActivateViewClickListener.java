/*
 * Works the same way as ActivateClickListener: debounced clicks from views bound by
 * ActivateActivity$$ViewBinder go straight to ActivateActivity.viewsClicked.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivateViewClickListener extends DebouncingOnClickListener {
  private final ActivateActivity$$ViewBinder viewBinder;

  private final ActivateActivity activity;

  ActivateViewClickListener(
    ActivateActivity$$ViewBinder viewBinder, 
    ActivateActivity activity
  ) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(
    View view
  ) {
    // Nothing is filtered here, because the base class has already suppressed repeat taps.
    activity.viewsClicked(view);
  }
}
