/*
 * Looks up the three text views of a point-detail row by id and casts each into the holder's
 * fields, then nulls those fields on unbind, so the holder holds no views before bind runs or
 * after unbind.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class PointDetailAdapter$HolderView$$ViewBinder<T extends PointDetailAdapter.HolderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tv_point'");
    target.tv_point = finder.castView(view, R.id.tv_point, "field 'tv_point'");
    view = finder.findRequiredView(source, R.id.tv_source, "field 'tv_source'");
    target.tv_source = finder.castView(view, R.id.tv_source, "field 'tv_source'");
    view = finder.findRequiredView(source, R.id.tv_createtime, "field 'tv_createtime'");
    target.tv_createtime = finder.castView(view, R.id.tv_createtime, "field 'tv_createtime'");
  }

  /**
   * Clearing the fields lets the target drop its references to the row views.
   */
  @Override public void unbind(T target) {
    target.tv_point = null;
    target.tv_source = null;
    target.tv_createtime = null;
  }
}
