/*
 * Fits platform coupons to ChoiceAdapters.TitleAdapter by returning each coupon's actName as the
 * title. The list is handed to the superclass unchanged.
 */
package com.garsator.yimi.app.b.view.orderview.adapter;

import android.content.Context;

import com.garsator.yimi.app.b.bean.ConfirmOrderBean;
import com.garsator.yimi.app.shop.view.orderview.ChoiceAdapters;

import java.util.List;

/**
 * Platform coupons in the coupon dialog, one checkable row per coupon name.
 */
public class CouponListAdapter extends ChoiceAdapters.TitleAdapter<ConfirmOrderBean.PlatformCoupon> {
    public CouponListAdapter(Context context, List<ConfirmOrderBean.PlatformCoupon> coupons) {
        super(context, coupons);
    }

    @Override
    protected String getTitle(ConfirmOrderBean.PlatformCoupon item) {
        // The value is returned as stored, so a null actName reaches the superclass as null.
        return item.actName;
    }
}
