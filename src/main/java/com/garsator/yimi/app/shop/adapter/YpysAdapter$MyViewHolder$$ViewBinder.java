/*
 * Fills the twelve view fields of a YpysAdapter row holder: nine TextViews, two
 * WrapHeightListViews and one RelativeLayout. bind finds each view in the source by resource id
 * and casts it to the field's declared type, failing if a required id is absent. unbind nulls the
 * same twelve fields so the holder keeps no views from a released row.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class YpysAdapter$MyViewHolder$$ViewBinder<T extends YpysAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast pair runs in field order; the first missing id or wrong view class stops
   * binding with an error that names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_orderId, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_orderId, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_orderState, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_orderState, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tvConsignee'");
    target.tvConsignee = finder.castView(view, R.id.tv_consignee, "field 'tvConsignee'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    view = finder.findRequiredView(source, R.id.tv_do, "field 'tvDo'");
    target.tvDo = finder.castView(view, R.id.tv_do, "field 'tvDo'");
    // The cast target is inferred from lvGoods' declared type, so the layout must use
    // WrapHeightListView for this id, not a plain ListView.
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'");
    target.lvGoods = finder.castView(view, R.id.lv_goods, "field 'lvGoods'");
    view = finder.findRequiredView(source, R.id.lv_present, "field 'lvPresent'");
    target.lvPresent = finder.castView(view, R.id.lv_present, "field 'lvPresent'");
    // rlDo is the container whose visibility the adapter toggles to show or hide the whole action
    // area around tvDo.
    view = finder.findRequiredView(source, R.id.rl_do, "field 'rlDo'");
    target.rlDo = finder.castView(view, R.id.rl_do, "field 'rlDo'");
  }

  /**
   * Mirrors bind field for field; a field added to bind but not here would keep its view after
   * release.
   */
  @Override public void unbind(T target) {
    target.tvOrderId = null;
    target.tvOrderState = null;
    target.tvTotal = null;
    target.tvConsignee = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvService = null;
    target.tvDo = null;
    target.lvGoods = null;
    target.lvPresent = null;
    target.rlDo = null;
  }
}
