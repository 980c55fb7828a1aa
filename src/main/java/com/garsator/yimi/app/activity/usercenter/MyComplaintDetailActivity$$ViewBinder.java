/*
 * Finds the five required views of MyComplaintDetailActivity by id and casts each to its field's
 * type. A missing view fails with a message naming the field. unbind nulls the same five fields,
 * and no click listeners are set.
 */
package com.garsator.yimi.app.activity.usercenter;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class MyComplaintDetailActivity$$ViewBinder<T extends MyComplaintDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source and cast to the target field's type; the quoted text only
   * labels the binding if that fails.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_orderCode, "field 'tvOrderCode'");
    target.tvOrderCode = finder.castView(view, R.id.tv_orderCode, "field 'tvOrderCode'");
    view = finder.findRequiredView(source, R.id.tv_complaintTime, "field 'tvComplaintTime'");
    target.tvComplaintTime = finder.castView(view, R.id.tv_complaintTime, "field 'tvComplaintTime'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'");
    target.gvPhoto = finder.castView(view, R.id.gv_photo, "field 'gvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
  }

  @Override public void unbind(T target) {
    target.tvOrderCode = null;
    target.tvComplaintTime = null;
    target.tvResult = null;
    target.gvPhoto = null;
    target.tvReason = null;
  }
}
