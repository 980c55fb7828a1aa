/*
 * Relays clicks on views wired by the scan receipt screen's binder to its viewsClicked, with
 * ButterKnife's debouncing dropping rapid repeat taps before they arrive.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanReceiptClickListener extends DebouncingOnClickListener {
  final ScanReceiptActivity$$ViewBinder viewBinder;
  final ScanReceiptActivity target;
  ScanReceiptClickListener(ScanReceiptActivity$$ViewBinder viewBinder, ScanReceiptActivity target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }
  @Override
  public void doClick(View view) {
    target.viewsClicked(view);
  }
}
