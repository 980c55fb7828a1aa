/*
 * Closes the CouponDialog when its lin_close area is tapped; OnCouponSelectListener is not called,
 * so closing this way reports no coupon.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.view.View;

class CouponCloseClickListener implements View.OnClickListener {
        final CouponDialog couponDialog;

        CouponCloseClickListener(CouponDialog couponDialog) {
            this.couponDialog = couponDialog;
        }

        @Override
        public void onClick(View v) {
            couponDialog.dismiss();
        }
    }
