/*
 * Looks up the five text views of a MyCouponAdapter HolderView by id and assigns them to its
 * underscore-named fields, and unbind sets the same five back to null. The quoted descriptions
 * match those field names, so an error for a missing or mistyped view names the holder's actual
 * field.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class MyCouponAdapter$HolderView$$ViewBinder<T extends MyCouponAdapter.HolderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shopName, "field 'tv_shopName'");
    target.tv_shopName = finder.castView(view, R.id.tv_shopName, "field 'tv_shopName'");
    view = finder.findRequiredView(source, R.id.tv_couponPrice, "field 'tv_couponPrice'");
    target.tv_couponPrice = finder.castView(view, R.id.tv_couponPrice, "field 'tv_couponPrice'");
    view = finder.findRequiredView(source, R.id.tv_validityTime, "field 'tv_validityTime'");
    target.tv_validityTime = finder.castView(view, R.id.tv_validityTime, "field 'tv_validityTime'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'");
    target.tv_detail = finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
  }

  @Override public void unbind(T target) {
    target.tv_shopName = null;
    target.tv_couponPrice = null;
    target.tv_validityTime = null;
    target.tv_detail = null;
    target.tv_tip = null;
  }
}
