/*
 * Reacts to a tap on a coupon row: it reports the list's checked position to
 * OnCouponSelectListener, if one is given, and closes the dialog.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.view.View;
import android.widget.AdapterView;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
        final CouponDialog couponDialog;
        final CouponDialog.OnCouponSelectListener listener;

        CouponItemClickListener(CouponDialog couponDialog, CouponDialog.OnCouponSelectListener listener) {
            this.couponDialog = couponDialog;
            this.listener = listener;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reports the checked position rather than the position argument. In single-choice
            // mode the list checks the tapped row before calling this listener, so the two
            // normally match.
            int selectId = couponDialog.listView.getCheckedItemPosition();
            if (listener != null) {
                listener.onCouponSelected(selectId);
            }
            couponDialog.dismiss();
        }
    }
