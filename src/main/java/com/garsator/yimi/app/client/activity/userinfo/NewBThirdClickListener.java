/*
 * Relays clicks from a view bound by NewBActivity$$ViewBinder to NewBActivity.viewsClicked, after
 * the inherited debouncing has dropped quick repeat taps.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewBThirdClickListener extends DebouncingOnClickListener {
  private final NewBActivity$$ViewBinder viewBinder;

  private final NewBActivity activity;

  NewBThirdClickListener(
    NewBActivity$$ViewBinder viewBinder, 
    NewBActivity activity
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
