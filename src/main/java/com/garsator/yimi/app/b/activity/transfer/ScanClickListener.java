/*
 * Forwards debounced clicks on the title bar's scan icon to TransferActivity.onClick. That method
 * builds the scan menu popup and drops it below the icon.
 */
package com.garsator.yimi.app.b.activity.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanClickListener extends DebouncingOnClickListener {
  final TransferActivity$$ViewBinder binder;

  final TransferActivity activity;

  ScanClickListener(TransferActivity$$ViewBinder binder, TransferActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
