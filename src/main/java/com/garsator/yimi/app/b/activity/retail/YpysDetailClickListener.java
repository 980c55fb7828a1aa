/*
 * Relays clicks on views wired by the Ypys detail screen's binder to its viewsClicked, after
 * ButterKnife's debouncing drops rapid repeat taps.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YpysDetailClickListener extends DebouncingOnClickListener {
  final YpysDetailActivity$$ViewBinder viewBinder;
  final YpysDetailActivity target;
  YpysDetailClickListener(YpysDetailActivity$$ViewBinder viewBinder, YpysDetailActivity target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }
  @Override
  public void doClick(View view) {
    target.viewsClicked(view);
  }
}
