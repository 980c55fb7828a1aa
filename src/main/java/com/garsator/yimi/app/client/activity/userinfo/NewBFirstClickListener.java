/*
 * Forwards debounced clicks, with the tapped view, to NewBActivity.viewsClicked. ButterKnife's
 * base class suppresses repeats that come before it re-enables clicks.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewBFirstClickListener extends DebouncingOnClickListener {
  private final NewBActivity$$ViewBinder viewBinder;

  private final NewBActivity activity;

  NewBFirstClickListener(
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
