/*
 * Relays clicks on views wired by the manual input screen's binder to that screen's viewsClicked,
 * after ButterKnife's debouncing drops rapid repeat taps.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManualInputClickListener extends DebouncingOnClickListener {
  final ManualInputActivity$$ViewBinder viewBinder;
  final ManualInputActivity target;
  ManualInputClickListener(ManualInputActivity$$ViewBinder viewBinder, ManualInputActivity target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }
  @Override
  public void doClick(View view) {
    target.viewsClicked(view);
  }
}
