/*
 * Handles taps on the entries of the shop page's moreMenu. Each of the three known view ids
 * dismisses moreMenu before starting its page: GetCouponActivity, CaptureActivity or
 * SignInActivity. Any other id is ignored and leaves the menu open.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.activity.more.GetCouponActivity;
import com.garsator.yimi.app.b.activity.more.SignInActivity;
import com.garsator.yimi.app.b.util.qrcode.CaptureActivity;

class ShopActionClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    ShopActionClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_discount:
                this.fragment.moreMenu.dismiss();
                Intent intent = new Intent(fragment.getActivity(), GetCouponActivity.class);
                // The coupon page gets couponType 7 as an int extra, while the other two pages get
                // no extras.
                intent.putExtra("couponType", 7);
                fragment.startActivity(intent);
                return;
            case R.id.view_qrcode:
                this.fragment.moreMenu.dismiss();
                fragment.startActivity(new Intent(fragment.getActivity(), CaptureActivity.class));
                return;
            case R.id.view_checkin:
                this.fragment.moreMenu.dismiss();
                fragment.startActivity(new Intent(fragment.getActivity(), SignInActivity.class));
                return;
            default:
                return;
        }
    }
}
