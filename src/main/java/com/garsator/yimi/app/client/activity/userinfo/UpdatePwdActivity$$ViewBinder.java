/*
 * Connects UpdatePwdActivity's three password fields and submit button to the inflated layout and
 * routes submit clicks to viewsClicked; unbind clears those four fields.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsator.yimi.app.main.R;

public class UpdatePwdActivity$$ViewBinder<T extends UpdatePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.upwdOldpwdEt = finder.castView(finder.findRequiredView(source, R.id.upwdOldpwdEt, "field 'upwdOldpwdEt'"), R.id.upwdOldpwdEt, "field 'upwdOldpwdEt'");
    target.upwdNewpwdEt = finder.castView(finder.findRequiredView(source, R.id.upwdNewpwdEt, "field 'upwdNewpwdEt'"), R.id.upwdNewpwdEt, "field 'upwdNewpwdEt'");
    target.upwdSurepwdEt = finder.castView(finder.findRequiredView(source, R.id.upwdSurepwdEt, "field 'upwdSurepwdEt'"), R.id.upwdSurepwdEt, "field 'upwdSurepwdEt'");
    // Only submitBtn gets a listener. The EditTexts are only found and cast, and a missing id or
    // wrong view type fails with the quoted field description.
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'viewsClicked'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewsClicked(p0);
      }
    });
  }

  /**
   * The listener set on submitBtn stays in place; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.upwdOldpwdEt = null;
    target.upwdNewpwdEt = null;
    target.upwdSurepwdEt = null;
    target.submitBtn = null;
  }
}
