/*
 * Forwards clicks on views bound by UpdatePwdActivity$$ViewBinder to
 * UpdatePwdActivity.viewsClicked, after ButterKnife's debouncing base class has dropped rapid
 * repeats.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePwdClickListener extends DebouncingOnClickListener {
  private final UpdatePwdActivity$$ViewBinder viewBinder;

  private final UpdatePwdActivity activity;

  UpdatePwdClickListener(
    UpdatePwdActivity$$ViewBinder viewBinder, 
    UpdatePwdActivity activity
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
