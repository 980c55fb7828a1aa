/*
 * Forwards debounced clicks on the rescan view to ZtdReceiptActivity.viewsClicked. That method
 * reopens the capture screen and closes the receipt screen.
 */
package com.garsator.yimi.app.b.activity.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RescanClickListener extends DebouncingOnClickListener {
  final ZtdReceiptActivity$$ViewBinder binder;

  final ZtdReceiptActivity activity;

  RescanClickListener(ZtdReceiptActivity$$ViewBinder binder, ZtdReceiptActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.viewsClicked(p0);
  }
}
