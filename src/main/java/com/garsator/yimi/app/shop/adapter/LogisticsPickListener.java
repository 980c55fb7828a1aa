/*
 * Opens the delivery-method choice dialog for one store row. The clicked view's tag holds the
 * compId of the current choice, which is matched against the store's logistics list to preselect
 * that entry. LogisticsSelectListener then applies the new choice to the same views and bean.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;
import android.widget.TextView;

import com.eldero.library_v3.adapter.ViewHolder;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean;
import com.garsator.yimi.app.shop.view.orderview.DialogHelper;

class LogisticsPickListener implements View.OnClickListener {

    ConfirmStoreAdapter outer;
    ConfirmOrderBean.OrderStoreBean store;
    int position;
    TextView nameView;
    TextView priceView;
    ViewHolder holder;

    LogisticsPickListener(ConfirmStoreAdapter adapter, ConfirmOrderBean.OrderStoreBean store, int position,
                          TextView nameView, TextView priceView, ViewHolder holder) {
        this.outer = adapter;
        this.store = store;
        this.position = position;
        this.nameView = nameView;
        this.priceView = priceView;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // An untagged view gives -1, which normally matches no compId, so nothing is preselected.
        String index = null == v.getTag() ? "-1" : (String) v.getTag();
        // If the store has no delivery options, no dialog is shown.
        if (store.logisticsList == null || store.logisticsList.size() == 0) {
            return;
        }
        int logisticsSel = -1;
        for (int i = 0; i < store.logisticsList.size(); i++) {
            if (store.logisticsList.get(i).compId.equals(index)) {
                logisticsSel = i;
                break;
            }
        }
        // The index found above, or -1, is passed as the current selection; the views and the
        // holder reach the callback through this listener.
        DialogHelper.showChoiceDialog(
            outer.context, "请选择配送方式", "", new String[]{""}, store.logisticsList,
            position, logisticsSel, new LogisticsSelectListener(this, v), true);
    }
}
