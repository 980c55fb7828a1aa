/*
 * Connects the order-detail screen's fields to views in its inflated layout, and clears them
 * again. bind finds each view by resource id through the Finder, casts it to the field's type and
 * assigns it to the target. The action button also gets a click listener built from this binder
 * and the target. unbind nulls the same fields, so bind must run before any of these fields is
 * read.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class YpysDetailActivity$$ViewBinder<T extends com.garsator.yimi.app.b.activity.retail.YpysDetailActivity> implements ButterKnife.ViewBinder<T>{


    /**
     * Each lookup goes through findRequiredView, and its description string names the field. If
     * the layout lacks one of these ids, binding fails and names the missing field instead of
     * leaving that field null. castView gets the same id and description, so a view of the wrong
     * type is reported in the same way.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvConsignee = finder.castView((View) finder.findRequiredView(source, R.id.tv_consignee, "field 'tvConsignee'"), R.id.tv_consignee, "field 'tvConsignee'");
        target.tvPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.tvOrderCode = finder.castView((View) finder.findRequiredView(source, R.id.tv_orderCode, "field 'tvOrderCode'"), R.id.tv_orderCode, "field 'tvOrderCode'");
        target.tvOrderState = finder.castView((View) finder.findRequiredView(source, R.id.tv_orderState, "field 'tvOrderState'"), R.id.tv_orderState, "field 'tvOrderState'");
        target.lvGoods = finder.castView((View) finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'"), R.id.lv_goods, "field 'lvGoods'");
        target.rlFreight = finder.castView((View) finder.findRequiredView(source, R.id.rl_freight, "field 'rlFreight'"), R.id.rl_freight, "field 'rlFreight'");
        target.tvFreight = finder.castView((View) finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'"), R.id.tv_freight, "field 'tvFreight'");
        target.tvPoint = finder.castView((View) finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'"), R.id.tv_point, "field 'tvPoint'");
        target.tvPointPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_pointPrice, "field 'tvPointPrice'"), R.id.tv_pointPrice, "field 'tvPointPrice'");
        target.rlPoint = finder.castView((View) finder.findRequiredView(source, R.id.rl_point, "field 'rlPoint'"), R.id.rl_point, "field 'rlPoint'");
        target.tvPlatformCouponName = finder.castView((View) finder.findRequiredView(source, R.id.tv_platformCouponName, "field 'tvPlatformCouponName'"), R.id.tv_platformCouponName, "field 'tvPlatformCouponName'");
        target.tvPlatformCouponDiscount = finder.castView((View) finder.findRequiredView(source, R.id.tv_platformCouponDiscount, "field 'tvPlatformCouponDiscount'"), R.id.tv_platformCouponDiscount, "field 'tvPlatformCouponDiscount'");
        target.rlPlatformCoupon = finder.castView((View) finder.findRequiredView(source, R.id.rl_platformCoupon, "field 'rlPlatformCoupon'"), R.id.rl_platformCoupon, "field 'rlPlatformCoupon'");
        target.tvServiceCharge = finder.castView((View) finder.findRequiredView(source, R.id.tv_serviceCharge, "field 'tvServiceCharge'"), R.id.tv_serviceCharge, "field 'tvServiceCharge'");
        target.rlServiceCharge = finder.castView((View) finder.findRequiredView(source, R.id.rl_serviceCharge, "field 'rlServiceCharge'"), R.id.rl_serviceCharge, "field 'rlServiceCharge'");
        target.tvTotal = finder.castView((View) finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'");
        target.tvCreateTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_createTime, "field 'tvCreateTime'"), R.id.tv_createTime, "field 'tvCreateTime'");
        target.tvPayTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_payTime, "field 'tvPayTime'"), R.id.tv_payTime, "field 'tvPayTime'");
        // The action button is looked up once into a local variable so that the same view can be
        // stored in tvDo and also receive the click listener. Its description names both the field
        // and the viewsClicked method.
        View view;
        view = finder.findRequiredView(source, R.id.tv_do, "field 'tvDo' and method 'viewsClicked'");
        target.tvDo = finder.castView(view, R.id.tv_do, "field 'tvDo'");
        // The listener is given this binder and the target, and the description above ties it to
        // the target's viewsClicked method.
        view.setOnClickListener(new YpysDetailClickListener(this, target));
        target.rlSendTime = finder.castView((View) finder.findRequiredView(source, R.id.rl_sendTime, "field 'rlSendTime'"), R.id.rl_sendTime, "field 'rlSendTime'");
        target.tvSendTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_sendTime, "field 'tvSendTime'"), R.id.tv_sendTime, "field 'tvSendTime'");
        target.lvPresent = finder.castView((View) finder.findRequiredView(source, R.id.lv_present, "field 'lvPresent'"), R.id.lv_present, "field 'lvPresent'");
    }

    /**
     * Sets every field assigned in bind back to null, so the activity keeps no view references
     * after unbinding. The click listener on the action button is not removed here; only the tvDo
     * field is cleared.
     */
    @Override
    public void unbind(T target) {
        target.tvConsignee = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvOrderCode = null;
        target.tvOrderState = null;
        target.lvGoods = null;
        target.rlFreight = null;
        target.tvFreight = null;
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
        target.tvDo = null;
        target.rlSendTime = null;
        target.tvSendTime = null;
        target.lvPresent = null;
    }
}
