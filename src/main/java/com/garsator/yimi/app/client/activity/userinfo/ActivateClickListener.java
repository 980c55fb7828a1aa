/*
 * Relays clicks to ActivateActivity.viewsClicked once ButterKnife's debouncing base class lets
 * them through, which drops rapid repeat taps.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivateClickListener extends DebouncingOnClickListener {
  private final ActivateActivity$$ViewBinder viewBinder;

  private final ActivateActivity activity;

  ActivateClickListener(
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
    // The clicked view is handed on unchanged, and any branching on it is left to the activity.
    activity.viewsClicked(view);
  }
}
