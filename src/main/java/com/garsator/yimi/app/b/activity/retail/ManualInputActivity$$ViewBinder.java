/*
 * Binds a ManualInputActivity to its layout: the code field and submit button are looked up by id
 * and cast into the target's fields, and submit clicks are forwarded to viewsClicked. unbind nulls
 * both fields so the views are not held after teardown.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsator.yimi.app.main.R;

public class ManualInputActivity$$ViewBinder<T extends ManualInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'viewsClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // The debouncing listener filters rapid repeat clicks before forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etCode = null;
    target.tvSubmit = null;
  }
}
