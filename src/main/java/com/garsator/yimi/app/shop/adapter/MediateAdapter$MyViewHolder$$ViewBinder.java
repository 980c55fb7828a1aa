/*
 * Connects the nine text views of a MediateAdapter row holder to the ids in its layout, and clears
 * them again, so that the adapter can write bean data into them. bind pairs each id with one field
 * of the holder. unbind sets the same nine fields to null so the holder no longer references the
 * views. Every lookup is required, so a layout that lacks one of these ids fails during bind
 * rather than later with a null field.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class MediateAdapter$MyViewHolder$$ViewBinder<T extends MediateAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that names the quoted field when the id is absent.
   * castView fails the same way when the found view is not of the field's type. The quoted text is
   * used only in those error messages.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_serviceId, "field 'tvServiceId'");
    target.tvServiceId = finder.castView(view, R.id.tv_serviceId, "field 'tvServiceId'");
    view = finder.findRequiredView(source, R.id.tv_orderId, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_orderId, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_goodName, "field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, R.id.tv_goodName, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_goodNum, "field 'tvGoodNum'");
    target.tvGoodNum = finder.castView(view, R.id.tv_goodNum, "field 'tvGoodNum'");
    view = finder.findRequiredView(source, R.id.tv_detailed_goodName, "field 'tvDetailedGoodName'");
    target.tvDetailedGoodName = finder.castView(view, R.id.tv_detailed_goodName, "field 'tvDetailedGoodName'");
    view = finder.findRequiredView(source, R.id.tv_detailed_goodNum, "field 'tvDetailedGoodNum'");
    target.tvDetailedGoodNum = finder.castView(view, R.id.tv_detailed_goodNum, "field 'tvDetailedGoodNum'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_do, "field 'tvDo'");
    target.tvDo = finder.castView(view, R.id.tv_do, "field 'tvDo'");
    view = finder.findRequiredView(source, R.id.tv_applyTime, "field 'tvApplyTime'");
    target.tvApplyTime = finder.castView(view, R.id.tv_applyTime, "field 'tvApplyTime'");
  }

  /**
   * Nulls every field that bind assigned. After this call, bindMediateHolder on the holder would
   * hit a null view until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvServiceId = null;
    target.tvOrderId = null;
    target.tvGoodName = null;
    target.tvGoodNum = null;
    target.tvDetailedGoodName = null;
    target.tvDetailedGoodNum = null;
    target.tvState = null;
    target.tvDo = null;
    target.tvApplyTime = null;
  }
}
