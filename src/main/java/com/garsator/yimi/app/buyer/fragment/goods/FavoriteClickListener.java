/*
 * Debounced click handler for the favorite button. The view binder attaches it to btn_favorite,
 * and each click that gets through is passed to the fragment's viewClick.
 */
package com.garsator.yimi.app.buyer.fragment.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoriteClickListener extends DebouncingOnClickListener {
  final GoodsDetailFragment$$ViewBinder binder;

  final GoodsDetailFragment fragment;

  FavoriteClickListener(GoodsDetailFragment$$ViewBinder binder, GoodsDetailFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.viewClick(view);
  }
}
