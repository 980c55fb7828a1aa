/*
 * Binds the store-group row holder's name text and check box to their views by id, failing with
 * the field name when either is missing, and clears both references in unbind.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class ShoppingCartAdapter$GroupViewHolder$$ViewBinder<T extends ShoppingCartAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
  }

  /**
   * Clears both fields so the holder stops referring to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.checkBox = null;
  }
}
