/*
 * Forwards debounced clicks on the title bar's search icon to TransferActivity.onClick. That
 * method opens order search tagged with the current tab index.
 */
package com.garsator.yimi.app.b.activity.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
  final TransferActivity$$ViewBinder binder;

  final TransferActivity activity;

  SearchClickListener(TransferActivity$$ViewBinder binder, TransferActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
