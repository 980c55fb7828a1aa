/*
 * Connects ReturnChangeDetailActivity's nineteen view fields to the views with the same ids, and
 * releases them again. bind finds each id with findRequiredView, which fails with an error naming
 * the quoted field if the layout lacks it. castView then converts each view to the field's
 * declared type, including the grid, image, relative layout, gift panel and scroll view fields.
 * unbind nulls each field, so the activity holds no views afterwards. initView and
 * onRequestSuccess write to these fields, so they are only usable while bound.
 */
package com.garsator.yimi.app.b.activity.aftersales;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

 public class ReturnChangeDetailActivity$$ViewBinder<T extends com.garsator.yimi.app.b.activity.aftersales.ReturnChangeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Status and identifier text: the state message, the after-sales service id, the order code
    // and the application time.
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_serviceId, "field 'tvServiceId'");
    target.tvServiceId = finder.castView(view, R.id.tv_serviceId, "field 'tvServiceId'");
    view = finder.findRequiredView(source, R.id.tv_orderId, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_orderId, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_applyTime, "field 'tvApplyTime'");
    target.tvApplyTime = finder.castView(view, R.id.tv_applyTime, "field 'tvApplyTime'");
    // tvContent shows the reason from the reply, and gvPhoto lists the uploaded pictures.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'");
    target.gvPhoto = finder.castView(view, R.id.gv_photo, "field 'gvPhoto'");
    // Goods row: picture, name, specification, price and count.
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
    // tvTime shows the period text; tvText is the return or exchange heading chosen in initView.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    // Detail section name and count, filled from the same goodsName and buyNum as the goods row.
    view = finder.findRequiredView(source, R.id.tv_detailed_goodName, "field 'tvDetailedGoodName'");
    target.tvDetailedGoodName = finder.castView(view, R.id.tv_detailed_goodName, "field 'tvDetailedGoodName'");
    view = finder.findRequiredView(source, R.id.tv_detailed_goodNum, "field 'tvDetailedGoodNum'");
    target.tvDetailedGoodNum = finder.castView(view, R.id.tv_detailed_goodNum, "field 'tvDetailedGoodNum'");
    // freeLayout is hidden when the reply lists no gifts; otherwise freePanel receives the gift
    // rows.
    view = finder.findRequiredView(source, R.id.free_layout, "field 'freeLayout'");
    target.freeLayout = finder.castView(view, R.id.free_layout, "field 'freeLayout'");
    view = finder.findRequiredView(source, R.id.free_panel, "field 'freePanel'");
    target.freePanel = finder.castView(view, R.id.free_panel, "field 'freePanel'");
    // sv is the only public field in the activity; the activity posts a runnable to it after
    // filling the page.
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
  }

  /**
   * Clears the same nineteen fields that bind sets, so the two lists must stay in step.
   */
  @Override public void unbind(T target) {
    target.tvState = null;
    target.tvServiceId = null;
    target.tvOrderId = null;
    target.tvApplyTime = null;
    target.tvContent = null;
    target.gvPhoto = null;
    target.ivGood = null;
    target.tvGoodName = null;
    target.tvAttribute = null;
    target.tvGoodPrice = null;
    target.tvCount = null;
    target.tvTime = null;
    target.tvText = null;
    target.tvRemark = null;
    target.tvDetailedGoodName = null;
    target.tvDetailedGoodNum = null;
    target.freeLayout = null;
    target.freePanel = null;
    target.sv = null;
  }
}
