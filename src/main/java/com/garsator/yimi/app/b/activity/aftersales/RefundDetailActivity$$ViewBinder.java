/*
 * Connects RefundDetailActivity's nine view fields to the views with matching layout ids, and
 * disconnects them again. bind looks up each id with findRequiredView, which fails with an error
 * naming the quoted field when the view is absent. castView then converts the result to the
 * field's declared type. unbind sets every one of those fields back to null, so the activity keeps
 * no view references after unbinding.
 */
package com.garsator.yimi.app.b.activity.aftersales;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

 public class RefundDetailActivity$$ViewBinder<T extends com.garsator.yimi.app.b.activity.aftersales.RefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One scratch variable is reused for every lookup; each pair of lines finds a view and assigns
    // it, so the order of the pairs does not matter.
    View view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_refundChannel, "field 'tvRefundChannel'");
    target.tvRefundChannel = finder.castView(view, R.id.tv_refundChannel, "field 'tvRefundChannel'");
    view = finder.findRequiredView(source, R.id.tv_refundTime, "field 'tvRefundTime'");
    target.tvRefundTime = finder.castView(view, R.id.tv_refundTime, "field 'tvRefundTime'");
    view = finder.findRequiredView(source, R.id.tv_orderId, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_orderId, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'");
    target.lvGoods = finder.castView(view, R.id.lv_goods, "field 'lvGoods'");
    view = finder.findRequiredView(source, R.id.tv_refundCharge, "field 'tvRefundCharge'");
    target.tvRefundCharge = finder.castView(view, R.id.tv_refundCharge, "field 'tvRefundCharge'");
    view = finder.findRequiredView(source, R.id.tv_applyTime, "field 'tvApplyTime'");
    target.tvApplyTime = finder.castView(view, R.id.tv_applyTime, "field 'tvApplyTime'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
  }

  /**
   * Must clear the same fields that bind sets; adding a bound field means adding it in both
   * methods.
   */
  @Override public void unbind(T target) {
    target.tvState = null;
    target.tvRefundChannel = null;
    target.tvRefundTime = null;
    target.tvOrderId = null;
    target.lvGoods = null;
    target.tvRefundCharge = null;
    target.tvApplyTime = null;
    target.tvRemark = null;
    target.tvReason = null;
  }
}
