/*
 * Opens the store coupon popup: a new MenuPopupWindow built with 3 and wired to
 * CouponPopupClickListener is stored as infoDialog, so that listener can dismiss it.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.view.View;

import com.garsator.yimi.app.widget.view.MenuPopupWindow;

class HomeCouponClickListener implements View.OnClickListener {
    final ShopHomeActivity activity;

    HomeCouponClickListener(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //优惠券弹出框的布局
        activity.infoDialog = new MenuPopupWindow(activity, new CouponPopupClickListener(this), 3);
        //右对齐
        activity.infoDialog.showAsDropDown(activity.titleBar, activity.titleBar.getMeasuredWidth(), 0);
    }
}
