/*
 * Binds ZtdReceiptActivity's views by id. bind finds each required view in source and casts it
 * into the target field. It also hooks the confirm and rescan views to listeners that call
 * viewsClicked. unbind nulls the same seven fields.
 */
package com.garsator.yimi.app.b.activity.transfer;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class ZtdReceiptActivity$$ViewBinder<T extends ZtdReceiptActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_orderCode, "field 'tvOrderCode'");
    target.tvOrderCode = finder.castView(view, R.id.tv_orderCode, "field 'tvOrderCode'");
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tvConsignee'");
    target.tvConsignee = finder.castView(view, R.id.tv_consignee, "field 'tvConsignee'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // Both clickable views lead to the single viewsClicked method, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.tv_doSure, "field 'tvDoSure' and method 'viewsClicked'");
    target.tvDoSure = finder.castView(view, R.id.tv_doSure, "field 'tvDoSure'");
    view.setOnClickListener(new SureClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage'");
    target.rlMessage = finder.castView(view, R.id.rl_message, "field 'rlMessage'");
    view = finder.findRequiredView(source, R.id.rl_none, "field 'rlNone'");
    target.rlNone = finder.castView(view, R.id.rl_none, "field 'rlNone'");
    view = finder.findRequiredView(source, R.id.tv_rescan, "field 'tvRescan' and method 'viewsClicked'");
    target.tvRescan = finder.castView(view, R.id.tv_rescan, "field 'tvRescan'");
    view.setOnClickListener(new RescanClickListener(this, target));
  }

  /**
   * Only the field references are cleared; the listeners set on the two clickable views are left
   * in place.
   */
  @Override public void unbind(T target) {
    target.tvOrderCode = null;
    target.tvConsignee = null;
    target.tvPhone = null;
    target.tvDoSure = null;
    target.rlMessage = null;
    target.rlNone = null;
    target.tvRescan = null;
  }
}
