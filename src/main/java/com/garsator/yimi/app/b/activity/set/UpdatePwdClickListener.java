/*
 * Debouncing listener that the SetActivity binder puts on the change-password row; accepted clicks
 * go to SetActivity.viewsClicked, which opens UpdatePwdActivity.
 */
package com.garsator.yimi.app.b.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePwdClickListener extends DebouncingOnClickListener {
  final SetActivity$$ViewBinder binder;
  final SetActivity activity;

  UpdatePwdClickListener(SetActivity$$ViewBinder binder, SetActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.viewsClicked(view);
  }
}
