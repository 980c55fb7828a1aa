/*
 * Binds six text views of the payment result screen into the activity's fields by resource id, and
 * nulls the same six fields on unbind.
 */
package com.garsator.yimi.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // order_paystatuss and order_paystatus are two distinct ids bound to two distinct fields; the
    // activity writes the same status text into both.
    view = finder.findRequiredView(source, R.id.order_paystatuss, "field 'order_paystatuss'");
    // castView casts to the field's declared type, TextView here, and fails with the quoted
    // description if the view is of another type.
    target.order_paystatuss = finder.castView(view, R.id.order_paystatuss, "field 'order_paystatuss'");
    view = finder.findRequiredView(source, R.id.order_code, "field 'order_code'");
    target.order_code = finder.castView(view, R.id.order_code, "field 'order_code'");
    view = finder.findRequiredView(source, R.id.order_paytype, "field 'order_paytype'");
    target.order_paytype = finder.castView(view, R.id.order_paytype, "field 'order_paytype'");
    view = finder.findRequiredView(source, R.id.order_paymoney, "field 'order_paymoney'");
    target.order_paymoney = finder.castView(view, R.id.order_paymoney, "field 'order_paymoney'");
    view = finder.findRequiredView(source, R.id.order_paytime, "field 'order_paytime'");
    target.order_paytime = finder.castView(view, R.id.order_paytime, "field 'order_paytime'");
    view = finder.findRequiredView(source, R.id.order_paystatus, "field 'order_paystatus'");
    target.order_paystatus = finder.castView(view, R.id.order_paystatus, "field 'order_paystatus'");
  }

  /**
   * Clears every field bind assigned, so the bindings must stay paired one to one.
   */
  @Override public void unbind(T target) {
    target.order_paystatuss = null;
    target.order_code = null;
    target.order_paytype = null;
    target.order_paymoney = null;
    target.order_paytime = null;
    target.order_paystatus = null;
  }
}
