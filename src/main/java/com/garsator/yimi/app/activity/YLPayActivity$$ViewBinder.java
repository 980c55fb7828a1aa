/*
 * Binds the payment web view to detail_webview by resource id, failing if the layout lacks it, and
 * nulls that field on unbind.
 */
package com.garsator.yimi.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class YLPayActivity$$ViewBinder<T extends YLPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_webview, "field 'detail_webview'");
    target.detail_webview = finder.castView(view, R.id.detail_webview, "field 'detail_webview'");
  }

  @Override public void unbind(T target) {
    target.detail_webview = null;
  }
}
