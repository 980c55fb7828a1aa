/*
 * Opens the activity choice for a store row, but only when the store has activities. It reads the
 * actId|actInfoId tag written by ActivitySelectListener, looks for the entry whose two ids both
 * match so it can be preselected, and hands the result to the adapter's showActivityDialog.
 */
package com.garsator.yimi.app.shop.adapter;

import android.text.TextUtils;
import android.view.View;

import com.garsator.yimi.app.b.bean.ConfirmOrderBean;

class StoreActivityClickListener implements View.OnClickListener {

    ConfirmStoreAdapter outer;
    ConfirmOrderBean.OrderStoreBean store;
    int position;

    StoreActivityClickListener(ConfirmStoreAdapter adapter, ConfirmOrderBean.OrderStoreBean store, int position) {
        this.outer = adapter;
        this.store = store;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (store.storeActivityList != null && store.storeActivityList.size() != 0) {
            // With no tag, both ids are -1. A tag such as 7|-1 splits into actId 7 and actInfoId
            // -1.
            String actId = null == v.getTag() ? "-1" : ((String) v.getTag()).split("\\|")[0];
            String actInfoId = null == v.getTag() ? "-1" : ((String) v.getTag()).split("\\|")[1];
            int select = -1;
            for (int i = 0; i < store.storeActivityList.size(); i++) {
                if (store.storeActivityList.get(i).actId.equals(actId)) {
                    // An empty actInfoId in the list counts as -1, matching the way the tag was
                    // written.
                    if ((TextUtils.isEmpty(store.storeActivityList.get(i).actInfoId) ? "-1" : store.storeActivityList.get(i).actInfoId).equals(
                        actInfoId)) {
                        select = i;
                        break;
                    }
                }
            }
            // select stays -1 when nothing matches.
            outer.showActivityDialog(v, store, position, select, store.storeActivityList);
        }
    }
}
