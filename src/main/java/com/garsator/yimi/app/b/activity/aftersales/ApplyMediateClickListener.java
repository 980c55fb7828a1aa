/*
 * Forwards each click that passes the ButterKnife debounce filter to the activity's viewsClicked
 * method with the clicked view, so the activity decides what that click does.
 */
package com.garsator.yimi.app.b.activity.aftersales;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyMediateClickListener extends DebouncingOnClickListener {
  private final ApplyMediateActivity$$ViewBinder binder;
  private final ApplyMediateActivity activity;

  ApplyMediateClickListener(ApplyMediateActivity$$ViewBinder binder, ApplyMediateActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.viewsClicked(view);
  }
}
