/*
 * Attaches the sixteen views of one return/exchange row to the matching fields of a
 * ReturnChangeAdapter.MyViewHolder, and bind looks each one up by resource id in source, casts it
 * to the field's declared type and stores it. unbind clears the same fields. The fields here must
 * stay in step with the @Bind annotations in MyViewHolder and with the ids in the inflated layout,
 * or the lookups below fail.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

/**
 * Bounding T by MyViewHolder lets the binder fill subclasses too, and sharing the holder's package
 * lets it write the package-private fields.
 */
public class ReturnChangeAdapter$MyViewHolder$$ViewBinder<T extends ReturnChangeAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when source has no view with this
    // id, and castView then checks the view against the field's type, so a widget-class mismatch
    // surfaces here.
    view = finder.findRequiredView(source, R.id.tv_detailed, "field 'tvDetailed'");
    target.tvDetailed = finder.castView(view, R.id.tv_detailed, "field 'tvDetailed'");
    view = finder.findRequiredView(source, R.id.tv_serviceId, "field 'tvServiceId'");
    target.tvServiceId = finder.castView(view, R.id.tv_serviceId, "field 'tvServiceId'");
    view = finder.findRequiredView(source, R.id.tv_orderId, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_orderId, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_goodName, "field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, R.id.tv_goodName, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_goodNum, "field 'tvGoodNum'");
    target.tvGoodNum = finder.castView(view, R.id.tv_goodNum, "field 'tvGoodNum'");
    view = finder.findRequiredView(source, R.id.tv_detailed_goodName, "field 'tvDetailedGoodName'");
    target.tvDetailedGoodName = finder.castView(view, R.id.tv_detailed_goodName, "field 'tvDetailedGoodName'");
    view = finder.findRequiredView(source, R.id.tv_detailed_goodNum, "field 'tvDetailedGoodNum'");
    target.tvDetailedGoodNum = finder.castView(view, R.id.tv_detailed_goodNum, "field 'tvDetailedGoodNum'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_change_state, "field 'tvChangeState'");
    target.tvChangeState = finder.castView(view, R.id.tv_change_state, "field 'tvChangeState'");
    view = finder.findRequiredView(source, R.id.tv_do, "field 'tvDo'");
    target.tvDo = finder.castView(view, R.id.tv_do, "field 'tvDo'");
    view = finder.findRequiredView(source, R.id.tv_applyTime, "field 'tvApplyTime'");
    target.tvApplyTime = finder.castView(view, R.id.tv_applyTime, "field 'tvApplyTime'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn'");
    target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
    view = finder.findRequiredView(source, R.id.tv_btns, "field 'tvBtns'");
    target.tvBtns = finder.castView(view, R.id.tv_btns, "field 'tvBtns'");
    // bindItem toggles freeLayout's visibility while freePanel receives gift entries, so both ids
    // must exist even for rows without gifts.
    view = finder.findRequiredView(source, R.id.free_layout, "field 'freeLayout'");
    target.freeLayout = finder.castView(view, R.id.free_layout, "field 'freeLayout'");
    view = finder.findRequiredView(source, R.id.free_panel, "field 'freePanel'");
    target.freePanel = finder.castView(view, R.id.free_panel, "field 'freePanel'");
  }

  /**
   * Drops every reference taken in bind, so any field added there needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvDetailed = null;
    target.tvServiceId = null;
    target.tvOrderId = null;
    target.tvGoodName = null;
    target.tvGoodNum = null;
    target.tvDetailedGoodName = null;
    target.tvDetailedGoodNum = null;
    target.tvState = null;
    target.tvChangeState = null;
    target.tvDo = null;
    target.tvApplyTime = null;
    target.tvChange = null;
    target.tvReturn = null;
    target.tvBtns = null;
    target.freeLayout = null;
    target.freePanel = null;
  }
}
