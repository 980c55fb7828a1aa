/*
 * Finds the name text, the iv_isUp image and the goods image of a followed-goods row by id and
 * stores them in the holder. unbind sets all three back to null.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class GoodFavariteAdapter$MyViewHolder$$ViewBinder<T extends GoodFavariteAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is missing, and the message names the field.
    view = finder.findRequiredView(source, R.id.tv_goodName, "field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, R.id.tv_goodName, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.iv_isUp, "field 'iv_isUp'");
    target.iv_isUp = finder.castView(view, R.id.iv_isUp, "field 'iv_isUp'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
  }

  @Override public void unbind(T target) {
    target.tvGoodName = null;
    target.iv_isUp = null;
    target.ivImage = null;
  }
}
