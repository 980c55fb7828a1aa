/*
 * Looks up the four views of a disabled-goods row by resource id and stores them in the holder's
 * fields, and clears those fields again in unbind.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class DisabledGoodsListAdapter$MyViewHolder$$ViewBinder<T extends DisabledGoodsListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: findRequiredView throws with the quoted field name when the id is
   * absent from the row, and castView throws if the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods'");
    target.ivGoods = finder.castView(view, R.id.iv_goods, "field 'ivGoods'");
    view = finder.findRequiredView(source, R.id.iv_invalid, "field 'ivInvalid'");
    target.ivInvalid = finder.castView(view, R.id.iv_invalid, "field 'ivInvalid'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  /**
   * After this the holder's views are null until the holder is bound again.
   */
  @Override public void unbind(T target) {
    target.ivGoods = null;
    target.ivInvalid = null;
    target.tvName = null;
    target.tvNum = null;
  }
}
