/*
 * Applies a store activity picked in a StoreChooseDialog to one store row of the order
 * confirmation. It tags the row view with the activity's key, shows the activity name, copies the
 * activity's id, detail id, deduction and type onto the store bean, and then notifies the
 * adapter's listener.
 */
package com.garsator.yimi.app.shop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean;
import com.garsator.yimi.app.shop.view.orderview.StoreChooseDialog;

import java.util.List;

class ActivitySelectListener implements StoreChooseDialog.OnStoreChosenListener {

    ConfirmStoreAdapter outer;
    View view;
    /**
     * Raw list of ActivityStoreBean entries; the dialog's childId indexes into it.
     */
    List list;
    ConfirmOrderBean.OrderStoreBean store;
    int position;

    ActivitySelectListener(ConfirmStoreAdapter adapter, View view, List list, ConfirmOrderBean.OrderStoreBean store, int
            position) {
        this.outer = adapter;
        this.view = view;
        this.list = list;
        this.store = store;
        this.position = position;
    }

    @Override
    public void onChosen(int groupId, int childId) {
        // The tag has the form actId|actInfoId, with -1 written when the detail id is empty; for
        // example, actId 7 with no detail id gives 7|-1. StoreActivityClickListener splits this
        // tag to preselect the entry next time.
        view.setTag(
            ((ConfirmOrderBean.ActivityStoreBean) list.get(childId)).actId + "|" + (TextUtils.isEmpty(
                ((ConfirmOrderBean.ActivityStoreBean) list.get(childId)).actInfoId) ? "-1" : ((ConfirmOrderBean.ActivityStoreBean) list.get(childId)).actInfoId));
        ((TextView) view.findViewById(R.id.activity_val)).setText(
            ((ConfirmOrderBean.ActivityStoreBean) list.get(childId)).actName);
        // The bean gets the same -1 rule for actInfoId, so the tag and the bean always agree.
        store.actId = ((ConfirmOrderBean.ActivityStoreBean) list.get(childId)).actId;
        store.actInfoId = TextUtils.isEmpty(((ConfirmOrderBean.ActivityStoreBean) list.get(childId)).actInfoId) ? "-1" : ((ConfirmOrderBean.ActivityStoreBean) list.get(childId)).actInfoId;
        store.actMinusMoney = ((ConfirmOrderBean.ActivityStoreBean) list.get(childId)).fullMinus;
        store.actType = ((ConfirmOrderBean.ActivityStoreBean) list.get(childId)).actType;
        // Kind 0 marks an activity change. CouponSelectListener reports 1 and
        // LogisticsSelectListener reports 2.
        if (outer.listener != null) {
            outer.listener.onSelect(position, 0);
        }
    }
}
