/*
 * Connects ZpbsDetailActivity's annotated view fields to views in the inflated layout, and clears
 * them again. bind looks up each id in source through the ButterKnife finder, casts the view to
 * the field's type and stores it on target. The tv_do view also gets a ZpbsDetailClickListener,
 * which routes its clicks to viewsClicked. unbind nulls the same twenty fields, so the activity
 * must not use them after unbinding.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

/**
 * T is bounded by ZpbsDetailActivity so that bind can assign the activity's package-visible fields
 * directly from this same package.
 */
public class ZpbsDetailActivity$$ViewBinder<T extends ZpbsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view, then casts it to the field's type. The quoted description is
    // used only in the error raised for a missing view or a wrong type.
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tvConsignee'");
    target.tvConsignee = finder.castView(view, R.id.tv_consignee, "field 'tvConsignee'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_orderCode, "field 'tvOrderCode'");
    target.tvOrderCode = finder.castView(view, R.id.tv_orderCode, "field 'tvOrderCode'");
    view = finder.findRequiredView(source, R.id.tv_orderState, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_orderState, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'");
    target.lvGoods = finder.castView(view, R.id.lv_goods, "field 'lvGoods'");
    view = finder.findRequiredView(source, R.id.rl_freight, "field 'rlFreight'");
    target.rlFreight = finder.castView(view, R.id.rl_freight, "field 'rlFreight'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    view = finder.findRequiredView(source, R.id.tv_pointPrice, "field 'tvPointPrice'");
    target.tvPointPrice = finder.castView(view, R.id.tv_pointPrice, "field 'tvPointPrice'");
    view = finder.findRequiredView(source, R.id.rl_point, "field 'rlPoint'");
    target.rlPoint = finder.castView(view, R.id.rl_point, "field 'rlPoint'");
    view = finder.findRequiredView(source, R.id.tv_platformCouponName, "field 'tvPlatformCouponName'");
    target.tvPlatformCouponName = finder.castView(view, R.id.tv_platformCouponName, "field 'tvPlatformCouponName'");
    view = finder.findRequiredView(source, R.id.tv_platformCouponDiscount, "field 'tvPlatformCouponDiscount'");
    target.tvPlatformCouponDiscount = finder.castView(view, R.id.tv_platformCouponDiscount, "field 'tvPlatformCouponDiscount'");
    view = finder.findRequiredView(source, R.id.rl_platformCoupon, "field 'rlPlatformCoupon'");
    target.rlPlatformCoupon = finder.castView(view, R.id.rl_platformCoupon, "field 'rlPlatformCoupon'");
    view = finder.findRequiredView(source, R.id.tv_serviceCharge, "field 'tvServiceCharge'");
    target.tvServiceCharge = finder.castView(view, R.id.tv_serviceCharge, "field 'tvServiceCharge'");
    view = finder.findRequiredView(source, R.id.rl_serviceCharge, "field 'rlServiceCharge'");
    target.rlServiceCharge = finder.castView(view, R.id.rl_serviceCharge, "field 'rlServiceCharge'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_createTime, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_createTime, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_payTime, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_payTime, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tv_freight'");
    target.tv_freight = finder.castView(view, R.id.tv_freight, "field 'tv_freight'");
    // This description names both the field and viewsClicked, because this one view carries both a
    // bound field and a click handler.
    view = finder.findRequiredView(source, R.id.tv_do, "field 'tvDo' and method 'viewsClicked'");
    target.tvDo = finder.castView(view, R.id.tv_do, "field 'tvDo'");
    // view still refers to tv_do at this point, so the listener lands on that button before the
    // variable is reused for lv_present.
    view.setOnClickListener(new ZpbsDetailClickListener(this,target));
    view = finder.findRequiredView(source, R.id.lv_present, "field 'lvPresent'");
    target.lvPresent = finder.castView(view, R.id.lv_present, "field 'lvPresent'");
  }
  @Override
  public void unbind(T target) {
    target.tvConsignee = null;
    target.tvPhone = null;
    target.tvOrderCode = null;
    target.tvOrderState = null;
    target.lvGoods = null;
    target.rlFreight = null;
    target.tvPoint = null;
    target.tvPointPrice = null;
    target.rlPoint = null;
    target.tvPlatformCouponName = null;
    target.tvPlatformCouponDiscount = null;
    target.rlPlatformCoupon = null;
    target.tvServiceCharge = null;
    target.rlServiceCharge = null;
    target.tvTotal = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tv_freight = null;
    target.tvDo = null;
    target.lvPresent = null;
  }
}
