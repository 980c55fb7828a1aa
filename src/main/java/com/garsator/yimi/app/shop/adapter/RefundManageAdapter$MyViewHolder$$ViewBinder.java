/*
 * Finds the six text views of a refund-management row by id and casts each into the matching
 * MyViewHolder field, then nulls all six on unbind. Each lookup is required, so a layout missing
 * any of these ids fails when bind runs and does not leave a field null.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class RefundManageAdapter$MyViewHolder$$ViewBinder<T extends RefundManageAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument only names the field in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_serviceId, "field 'tvServiceId'");
    target.tvServiceId = finder.castView(view, R.id.tv_serviceId, "field 'tvServiceId'");
    view = finder.findRequiredView(source, R.id.tv_orderId, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_orderId, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_detailed_goodName, "field 'tvDetailedGoodName'");
    target.tvDetailedGoodName = finder.castView(view, R.id.tv_detailed_goodName, "field 'tvDetailedGoodName'");
    view = finder.findRequiredView(source, R.id.tv_detailed_goodNum, "field 'tvDetailedGoodNum'");
    target.tvDetailedGoodNum = finder.castView(view, R.id.tv_detailed_goodNum, "field 'tvDetailedGoodNum'");
    view = finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund'");
    target.tvRefund = finder.castView(view, R.id.tv_refund, "field 'tvRefund'");
    view = finder.findRequiredView(source, R.id.tv_refundState, "field 'tvRefundState'");
    target.tvRefundState = finder.castView(view, R.id.tv_refundState, "field 'tvRefundState'");
  }

  /**
   * Unbind nulls exactly the fields that bind set, so the holder drops its row views.
   */
  @Override public void unbind(T target) {
    target.tvServiceId = null;
    target.tvOrderId = null;
    target.tvDetailedGoodName = null;
    target.tvDetailedGoodNum = null;
    target.tvRefund = null;
    target.tvRefundState = null;
  }
}
