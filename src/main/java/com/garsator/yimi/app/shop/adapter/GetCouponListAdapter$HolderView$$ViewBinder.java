/*
 * Binds the seven views of a coupon row by id: image, name, amount, threshold, validity, limit and
 * the get button. unbind nulls all seven.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class GetCouponListAdapter$HolderView$$ViewBinder<T extends GetCouponListAdapter.HolderView> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in order. The first missing id or wrong type throws, and the fields after
   * it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.couponImg, "field 'couponImg'");
    target.couponImg = finder.castView(view, R.id.couponImg, "field 'couponImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_minus, "field 'tv_minus'");
    target.tv_minus = finder.castView(view, R.id.tv_minus, "field 'tv_minus'");
    view = finder.findRequiredView(source, R.id.tv_full, "field 'tv_full'");
    target.tv_full = finder.castView(view, R.id.tv_full, "field 'tv_full'");
    view = finder.findRequiredView(source, R.id.releaseTv, "field 'releaseTv'");
    target.releaseTv = finder.castView(view, R.id.releaseTv, "field 'releaseTv'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tv_limit'");
    target.tv_limit = finder.castView(view, R.id.tv_limit, "field 'tv_limit'");
    // The layout's getBtn must be a MyBtn, or a subclass of it, to match the holder's field type.
    view = finder.findRequiredView(source, R.id.getBtn, "field 'getBtn'");
    target.getBtn = finder.castView(view, R.id.getBtn, "field 'getBtn'");
  }

  /**
   * The holder cannot be used again until it is rebound.
   */
  @Override public void unbind(T target) {
    target.couponImg = null;
    target.tv_name = null;
    target.tv_minus = null;
    target.tv_full = null;
    target.releaseTv = null;
    target.tv_limit = null;
    target.getBtn = null;
  }
}
