/*
 * Binds the seven views of a goods row by id and clears them in unbind. They are the image,
 * iv_invalid, the name, the promotion container layoutPro, the main and second price, and the cart
 * button.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class GoodsListAdapter$MyViewHolder$$ViewBinder<T extends GoodsListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each layout a holder is bound with must contain every one of these ids with the matching
    // view type, or bind throws.
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods'");
    target.ivGoods = finder.castView(view, R.id.iv_goods, "field 'ivGoods'");
    view = finder.findRequiredView(source, R.id.iv_invalid, "field 'ivInvalid'");
    target.ivInvalid = finder.castView(view, R.id.iv_invalid, "field 'ivInvalid'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // layoutPro is cast to LinearLayout. The adapter reads its first five children by index.
    view = finder.findRequiredView(source, R.id.layout_pro, "field 'layoutPro'");
    target.layoutPro = finder.castView(view, R.id.layout_pro, "field 'layoutPro'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_priced, "field 'tvPriced'");
    target.tvPriced = finder.castView(view, R.id.tv_priced, "field 'tvPriced'");
    view = finder.findRequiredView(source, R.id.btn_cart, "field 'btnCart'");
    target.btnCart = finder.castView(view, R.id.btn_cart, "field 'btnCart'");
  }

  /**
   * The holder cannot be used again until it is rebound.
   */
  @Override public void unbind(T target) {
    target.ivGoods = null;
    target.ivInvalid = null;
    target.tvName = null;
    target.layoutPro = null;
    target.tvPrice = null;
    target.tvPriced = null;
    target.btnCart = null;
  }
}
