/*
 * Forwards debounced clicks on the title bar's back view to TransferActivity.onClick. For that
 * view id, onClick finishes the activity.
 */
package com.garsator.yimi.app.b.activity.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final TransferActivity$$ViewBinder binder;

  final TransferActivity activity;

  BackClickListener(TransferActivity$$ViewBinder binder, TransferActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
