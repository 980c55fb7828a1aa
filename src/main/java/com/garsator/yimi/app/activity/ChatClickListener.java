/*
 * Debounced click handler that passes each click the debouncing base class lets through to the
 * detail activity's viewsClicked method, along with the clicked view.
 */
package com.garsator.yimi.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatClickListener extends DebouncingOnClickListener {
  final GoodsDetailActivity$$ViewBinder binder;
  final GoodsDetailActivity target;

  ChatClickListener(GoodsDetailActivity$$ViewBinder goodsDetailActivity$$ViewBinder, GoodsDetailActivity goodsDetailActivity) {
    this.binder = goodsDetailActivity$$ViewBinder;
    this.target = goodsDetailActivity;
  }

  @Override
  public void doClick(View view) {
    this.target.viewsClicked(view);
  }
}
