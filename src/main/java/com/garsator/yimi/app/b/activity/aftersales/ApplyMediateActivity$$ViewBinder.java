/*
 * Binds ApplyMediateActivity's service-number label, order-number label, reason input and apply
 * button from the source view. A missing id fails at bind time. Clicks on the apply button are
 * routed to viewsClicked, and unbind releases all four view references.
 */
package com.garsator.yimi.app.b.activity.aftersales;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsator.yimi.app.main.R;

public class ApplyMediateActivity$$ViewBinder<T extends ApplyMediateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_serviceId, "field 'tvServiceId'");
    target.tvServiceId = finder.castView(view, R.id.tv_serviceId, "field 'tvServiceId'");
    view = finder.findRequiredView(source, R.id.tv_orderId, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_orderId, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'viewsClicked'");
    target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
    // Clicks pass through ButterKnife's debouncing listener before viewsClicked runs, and
    // viewsClicked then applies its own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewsClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvServiceId = null;
    target.tvOrderId = null;
    target.etReason = null;
    target.tvApply = null;
  }
}
