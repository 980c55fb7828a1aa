/*
 * Passes a click on one bound view of the complaints screen to its viewsClicked handler, which
 * branches on the view id. DebouncingOnClickListener filters repeated clicks first.
 */
package com.garsator.yimi.app.b.activity.more;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ComplaintsThirdClickListener extends DebouncingOnClickListener {
  final PlatformComplaintsActivity$$ViewBinder binder;
  final PlatformComplaintsActivity activity;

  ComplaintsThirdClickListener(PlatformComplaintsActivity$$ViewBinder binder, PlatformComplaintsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.viewsClicked(view);
  }
}
