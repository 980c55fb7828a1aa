/*
 * Handles a tap inside the coupon popup that HomeCouponClickListener opens: it closes that popup,
 * then opens GetCouponActivity for the current store.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.b.activity.more.GetCouponActivity;

class CouponPopupClickListener implements View.OnClickListener {
    final HomeCouponClickListener parent;

    CouponPopupClickListener(HomeCouponClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.infoDialog.dismiss();

        //领取优惠券，须传入商家id
        Intent intent = new Intent(parent.activity, GetCouponActivity.class);
        intent.putExtra("couponType", 6);
        // storeId is read from the home activity at tap time, so it must already be set when the
        // popup is shown.
        intent.putExtra("storeId", parent.activity.storeId);
        parent.activity.startActivity(intent);
    }
}
