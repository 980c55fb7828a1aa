/*
 * Binds the subtotal row holder's single price text to its view by id, failing when the layout
 * lacks it, and clears that reference again in unbind.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class ShoppingCartAdapter$SubTotalViewHolder$$ViewBinder<T extends ShoppingCartAdapter.SubTotalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  @Override public void unbind(T target) {
    target.tvPrice = null;
  }
}
