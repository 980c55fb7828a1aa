/*
 * Debouncing listener that the SetActivity binder puts on the clear-cache row; accepted clicks go
 * to SetActivity.viewsClicked, which asks for confirmation.
 */
package com.garsator.yimi.app.b.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CleanCacheClickListener extends DebouncingOnClickListener {
  final SetActivity$$ViewBinder binder;
  final SetActivity activity;

  CleanCacheClickListener(SetActivity$$ViewBinder binder, SetActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.viewsClicked(view);
  }
}
