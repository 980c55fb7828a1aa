/*
 * Forwards debounced clicks on the confirm view to ZtdReceiptActivity.viewsClicked. That method
 * posts the sign-for request for the loaded order.
 */
package com.garsator.yimi.app.b.activity.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SureClickListener extends DebouncingOnClickListener {
  final ZtdReceiptActivity$$ViewBinder binder;

  final ZtdReceiptActivity activity;

  SureClickListener(ZtdReceiptActivity$$ViewBinder binder, ZtdReceiptActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.viewsClicked(p0);
  }
}
