/*
 * Connects each field of the cart adapter's goods-row holder to its view in the inflated row, and
 * releases them again. bind looks up every field's view by id in the source and fails with the
 * quoted field name when a required view is missing. It then casts each view to the field's type,
 * and unbind clears the same ten fields.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class ShoppingCartAdapter$ChildViewHolder$$ViewBinder<T extends ShoppingCartAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view first, so a layout missing one of these ids fails here
   * rather than when the row is later drawn. castView turns a view of the wrong type into an error
   * that names the field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_priced, "field 'tvPriced'");
    target.tvPriced = finder.castView(view, R.id.tv_priced, "field 'tvPriced'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.btn_desc, "field 'btnDesc'");
    target.btnDesc = finder.castView(view, R.id.btn_desc, "field 'btnDesc'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods'");
    target.ivGoods = finder.castView(view, R.id.iv_goods, "field 'ivGoods'");
    view = finder.findRequiredView(source, R.id.iv_soldout, "field 'ivSoldout'");
    target.ivSoldout = finder.castView(view, R.id.iv_soldout, "field 'ivSoldout'");
    view = finder.findRequiredView(source, R.id.counterView, "field 'counterView'");
    target.counterView = finder.castView(view, R.id.counterView, "field 'counterView'");
  }

  /**
   * Nulling every field lets the holder drop its views, so the inflated row is no longer reachable
   * through it.
   */
  @Override public void unbind(T target) {
    target.checkBox = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvPriced = null;
    target.tvNum = null;
    target.btnDesc = null;
    target.ivDelete = null;
    target.ivGoods = null;
    target.ivSoldout = null;
    target.counterView = null;
  }
}
