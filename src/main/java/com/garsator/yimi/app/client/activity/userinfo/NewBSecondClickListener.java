/*
 * Hands each click that survives ButterKnife's debouncing to NewBActivity.viewsClicked, which
 * receives the tapped view unchanged.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewBSecondClickListener extends DebouncingOnClickListener {
  private final NewBActivity$$ViewBinder viewBinder;

  private final NewBActivity activity;

  NewBSecondClickListener(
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
