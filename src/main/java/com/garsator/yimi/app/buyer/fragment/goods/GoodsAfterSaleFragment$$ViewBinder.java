/*
 * ButterKnife binder for GoodsAfterSaleFragment. bind finds the required baseweb_webview view in
 * the source and casts it into myWebView, and a required lookup fails if the view is absent.
 * unbind sets the field to null.
 */
package com.garsator.yimi.app.buyer.fragment.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class GoodsAfterSaleFragment$$ViewBinder<T extends com.garsator.yimi.app.buyer.fragment.goods.GoodsAfterSaleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.baseweb_webview, "field 'myWebView'");
    target.myWebView = finder.castView(view, R.id.baseweb_webview, "field 'myWebView'");
  }

  @Override
  public void unbind(T target) {
    target.myWebView = null;
  }
}
