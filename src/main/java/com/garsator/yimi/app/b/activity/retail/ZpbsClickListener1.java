/*
 * Debouncing click listener that ZpbsActivity's ButterKnife binder attaches to a view; each click
 * the base lets through is passed to ZpbsActivity.onClick.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ZpbsClickListener1 extends DebouncingOnClickListener {
  final ZpbsActivity$$ViewBinder binder;
  final ZpbsActivity activity;

  ZpbsClickListener1(ZpbsActivity$$ViewBinder binder, ZpbsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
