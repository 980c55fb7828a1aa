/*
 * Applies a delivery method picked in the choice dialog. It tags the view with the compId, shows
 * the name and formatted price, and replaces the old shipping fee with the new one in the store
 * total and, when an order is present, in the order's overall total.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.shop.view.orderview.DialogHelper;
import com.eldero.library_v3.util.StringUtils;

class LogisticsSelectListener implements DialogHelper.OnChoiceSelectListener {

    LogisticsPickListener parent;
    View view;

    LogisticsSelectListener(LogisticsPickListener lpl, View view) {
        parent = lpl;
        this.view = view;
    }

    @Override
    public void onChoiceSelected(int groupId, int childId) {
        // A childId of -1 leaves the views and totals unchanged.
        if (-1 != childId) {
            view.setTag(parent.store.logisticsList.get(childId).compId);
            parent.nameView.setText(parent.store.logisticsList.get(childId).compName);
            String price = StringUtils.formatCurrencyAmount(parent.store.logisticsList.get(childId).logisticPrice);
            parent.priceView.setText(price + "");
            parent.store.logistIdParams = parent.store.logisticsList.get(childId).compId;
            if (parent.outer.order != null) {
                // Subtracting the old fee before adding the new one keeps the total right across
                // repeated picks. For example, a total of 100 with a fee of 10, switched to a fee
                // of 15, gives 100 - 10 + 15 = 105.
                parent.outer.order.allOrdersPri = parent.outer.order.allOrdersPri - parent.store.transportExpenses
                        + parent.store.logisticsList.get(childId).logisticPrice;
            }
            parent.store.totalMoney = parent.store.totalMoney - parent.store.transportExpenses
                    + parent.store.logisticsList.get(childId).logisticPrice;
            // This update must come after both totals have used the old fee. Moved earlier, the
            // subtraction and the addition would cancel out and the totals would not change.
            parent.store.transportExpenses = parent.store.logisticsList.get(childId).logisticPrice;
            parent.holder.setText2(R.id.total_money,StringUtils.formatCurrencyAmount(parent.store.totalMoney));
            if (parent.outer.listener != null) {
                // Kind 2 marks a delivery change, and groupId is forwarded as the row id.
                parent.outer.listener.onSelect(groupId, 2);
            }
        }
    }
}
