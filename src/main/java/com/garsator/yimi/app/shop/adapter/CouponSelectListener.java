/*
 * Applies a coupon picked in a CouponChooseDialog to one store row. It tags the view, shows the
 * coupon name, stores the coupon's id, detail id and deduction on the store bean, and notifies the
 * adapter's listener with kind 1.
 */
package com.garsator.yimi.app.shop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean;
import com.garsator.yimi.app.shop.view.orderview.CouponChooseDialog;

import java.util.List;

class CouponSelectListener implements CouponChooseDialog.OnCouponChosenListener {

    ConfirmStoreAdapter outer;
    View view;
    List list;
    ConfirmOrderBean.OrderStoreBean store;
    int position;

    CouponSelectListener(ConfirmStoreAdapter adapter, View view, List list, ConfirmOrderBean.OrderStoreBean store, int
            position) {
        this.outer = adapter;
        this.view = view;
        this.list = list;
        this.store = store;
        this.position = position;
    }

    @Override
    public void onChosen(int groupId, int childId) {
        // The tag uses the same actId|actInfoId form, with -1 for an empty detail id.
        // UserCouponClickListener reads it back to preselect this coupon when the dialog is opened
        // again.
        view.setTag(
            ((ConfirmOrderBean.CouponStoreBean) list.get(childId)).actId + "|" + (TextUtils.isEmpty(
                ((ConfirmOrderBean.CouponStoreBean) list.get(childId)).actInfoId) ? "-1" : ((ConfirmOrderBean.CouponStoreBean) list.get(childId)).actInfoId));

        ((TextView) view.findViewById(R.id.discount_val)).setText(
            ((ConfirmOrderBean.CouponStoreBean) list.get(childId)).actName);
        // Coupon values go into the couponId, couponInfoId and couponMinusMoney fields rather than
        // the act fields, so a store keeps its chosen activity and its coupon side by side.
        store.couponId = ((ConfirmOrderBean.CouponStoreBean) list.get(childId)).actId;
        store.couponInfoId = TextUtils.isEmpty(((ConfirmOrderBean.CouponStoreBean) list.get(childId)).actInfoId) ? "-1" : ((ConfirmOrderBean.CouponStoreBean) list.get(childId)).actInfoId;
        store.couponMinusMoney = ((ConfirmOrderBean.CouponStoreBean) list.get(childId)).fullMinus;
        // Kind 1 tells the adapter's listener that the change came from a coupon.
        if (outer.listener != null) {
            outer.listener.onSelect(position, 1);
        }
    }
}
