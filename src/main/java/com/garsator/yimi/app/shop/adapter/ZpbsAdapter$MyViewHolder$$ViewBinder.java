/*
 * Fills the nine view fields of a ZpbsAdapter row holder: six TextViews, two WrapHeightListViews
 * and one RelativeLayout. bind looks up each view by resource id and casts it to its field's type,
 * so a missing id or wrong view class fails at bind time. unbind nulls the same nine fields.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class ZpbsAdapter$MyViewHolder$$ViewBinder<T extends ZpbsAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Unlike the Ypys binder there are no consignee, phone, address or time lookups, so the
   * zpbs_item layout need not contain those ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_orderId, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_orderId, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_orderState, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_orderState, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    // tvDiscount exists only in this holder; its layout must provide tv_discount or binding fails
    // here.
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    view = finder.findRequiredView(source, R.id.tv_do, "field 'tvDo'");
    target.tvDo = finder.castView(view, R.id.tv_do, "field 'tvDo'");
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'");
    target.lvGoods = finder.castView(view, R.id.lv_goods, "field 'lvGoods'");
    view = finder.findRequiredView(source, R.id.lv_present, "field 'lvPresent'");
    target.lvPresent = finder.castView(view, R.id.lv_present, "field 'lvPresent'");
    view = finder.findRequiredView(source, R.id.rl_do, "field 'rlDo'");
    target.rlDo = finder.castView(view, R.id.rl_do, "field 'rlDo'");
  }

  /**
   * Resets exactly the nine fields bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvOrderId = null;
    target.tvOrderState = null;
    target.tvTotal = null;
    target.tvDiscount = null;
    target.tvService = null;
    target.tvDo = null;
    target.lvGoods = null;
    target.lvPresent = null;
    target.rlDo = null;
  }
}
