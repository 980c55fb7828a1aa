/*
 * Connects ConfirmOrderActivity's @Bind fields and its click handler to the views of its layout.
 * bind looks up each required view by id, casts it into the target field, and attaches a
 * ConfirmOrderClickListener built from this binder and the target to the submit button. unbind
 * clears the same three fields so the activity no longer holds those views.
 */
package com.garsator.yimi.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout; the quoted text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.orders_total_money, "field 'ordersTotalMoney'");
    target.ordersTotalMoney = finder.castView(view, R.id.orders_total_money, "field 'ordersTotalMoney'");
    view = finder.findRequiredView(source, R.id.orders_total_discount, "field 'ordersTotalDiscount'");
    target.ordersTotalDiscount = finder.castView(view, R.id.orders_total_discount, "field 'ordersTotalDiscount'");
    view = finder.findRequiredView(source, R.id.btn_tocloseaccount, "field 'btn_tocloseaccount' and method 'viewsClicked'");
    target.btn_tocloseaccount = finder.castView(view, R.id.btn_tocloseaccount, "field 'btn_tocloseaccount'");
    view.setOnClickListener(new ConfirmOrderClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.ordersTotalMoney = null;
    target.ordersTotalDiscount = null;
    target.btn_tocloseaccount = null;
  }
}
