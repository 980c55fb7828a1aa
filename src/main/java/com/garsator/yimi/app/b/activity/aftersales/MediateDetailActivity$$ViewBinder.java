/*
 * Binds MediateDetailActivity's eleven detail views from the source view: service number, result,
 * goods image, name, specification, price, quantity, reason, photo grid, scroll view and picture
 * section. Each is found with findRequiredView, so a missing id fails at bind time, and each is
 * cast to its field's type. unbind sets all eleven references back to null, so the activity stops
 * holding the views.
 */
package com.garsator.yimi.app.b.activity.aftersales;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class MediateDetailActivity$$ViewBinder<T extends MediateDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_serviceId, "field 'tvServiceId'");
    target.tvServiceId = finder.castView(view, R.id.tv_serviceId, "field 'tvServiceId'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.iv_good, "field 'ivGood'");
    target.ivGood = finder.castView(view, R.id.iv_good, "field 'ivGood'");
    view = finder.findRequiredView(source, R.id.tv_goodName, "field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, R.id.tv_goodName, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_attribute, "field 'tvAttribute'");
    target.tvAttribute = finder.castView(view, R.id.tv_attribute, "field 'tvAttribute'");
    view = finder.findRequiredView(source, R.id.tv_goodPrice, "field 'tvGoodPrice'");
    target.tvGoodPrice = finder.castView(view, R.id.tv_goodPrice, "field 'tvGoodPrice'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'");
    target.gvPhoto = finder.castView(view, R.id.gv_photo, "field 'gvPhoto'");
    // sv is the scroll container the activity posts a runnable to after loading. rlPicture is the
    // picture section it hides when a case has no photos.
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.rl_picture, "field 'rlPicture'");
    target.rlPicture = finder.castView(view, R.id.rl_picture, "field 'rlPicture'");
  }

  /**
   * Clears the same eleven fields, in the order they were bound. A field bound in bind but missing
   * here would keep its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvServiceId = null;
    target.tvResult = null;
    target.ivGood = null;
    target.tvGoodName = null;
    target.tvAttribute = null;
    target.tvGoodPrice = null;
    target.tvCount = null;
    target.tvReason = null;
    target.gvPhoto = null;
    target.sv = null;
    target.rlPicture = null;
  }
}
