/*
 * Opens the coupon choice for a store row, but only when the store has user coupons. It reads the
 * actId|actInfoId tag written by CouponSelectListener, looks for the coupon whose two ids both
 * match so it can be preselected, and calls the adapter's showCouponDialog.
 */
package com.garsator.yimi.app.shop.adapter;

import android.text.TextUtils;
import android.view.View;

import com.garsator.yimi.app.b.bean.ConfirmOrderBean;

class UserCouponClickListener implements View.OnClickListener {

    ConfirmStoreAdapter outer;
    ConfirmOrderBean.OrderStoreBean store;
    int position;

    UserCouponClickListener(ConfirmStoreAdapter adapter, ConfirmOrderBean.OrderStoreBean store, int position) {
        this.outer = adapter;
        this.store = store;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (store.userCouponList != null && store.userCouponList.size() != 0) {
            // With no tag, both ids are -1. A tag such as 12|-1 splits into actId 12 and actInfoId
            // -1.
            String actId = null == v.getTag() ? "-1" : ((String) v.getTag()).split("\\|")[0];
            String actInfoId = null == v.getTag() ? "-1" : ((String) v.getTag()).split("\\|")[1];
            int select = -1;
            for (int i = 0; i < store.userCouponList.size(); i++) {
                if (store.userCouponList.get(i).actId.equals(actId)) {
                    // An empty actInfoId in the list counts as -1, matching the way the tag was
                    // written.
                    if ((TextUtils.isEmpty(store.userCouponList.get(i).actInfoId) ? "-1" : store.userCouponList.get(i).actInfoId)
                        .equals(actInfoId)) {
                        select = i;
                        break;
                    }
                }
            }
            // select stays -1 when no coupon matches.
            outer.showCouponDialog(v, store, position, select, store.userCouponList);
        }
    }
}
