/*
 * Debouncing click listener that ZpbsDetailActivity's ButterKnife binder attaches to a view; each
 * accepted click is passed with its view to ZpbsDetailActivity.viewsClicked.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ZpbsDetailClickListener extends DebouncingOnClickListener {
  final ZpbsDetailActivity$$ViewBinder binder;
  final ZpbsDetailActivity activity;

  ZpbsDetailClickListener(ZpbsDetailActivity$$ViewBinder binder, ZpbsDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.viewsClicked(view);
  }
}
