/*
 * Passes clicks on a view that YpysActivity's binder wires to the activity's onClick.
 * ButterKnife's debouncing first drops taps that follow too quickly.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YpysSecondaryClickListener extends DebouncingOnClickListener {
  final YpysActivity$$ViewBinder viewBinder;
  final YpysActivity target;
  YpysSecondaryClickListener(YpysActivity$$ViewBinder viewBinder, YpysActivity target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }
  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
