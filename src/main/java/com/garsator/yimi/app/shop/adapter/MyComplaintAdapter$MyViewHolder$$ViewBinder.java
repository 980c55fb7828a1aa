/*
 * Binds the time, service id, state and detail text views of a MyComplaintAdapter row holder by
 * id, and nulls them in unbind. findRequiredView fails when an id is absent from the row, and
 * castView fails when the view is not a TextView. Both errors name the quoted field, and those
 * messages are the only use of the quoted strings.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class MyComplaintAdapter$MyViewHolder$$ViewBinder<T extends MyComplaintAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_serviceId, "field 'tvServiceId'");
    target.tvServiceId = finder.castView(view, R.id.tv_serviceId, "field 'tvServiceId'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvServiceId = null;
    target.tvState = null;
    target.tvDetail = null;
  }
}
