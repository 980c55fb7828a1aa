package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.garsator.yimi.app.b.bean.ShoppingCartBean;

/**
 * Toggles the selection of a whole store group in the cart.
 */
class CartGroupSelectListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;
    final ShoppingCartBean group;
    final int groupPosition;

    CartGroupSelectListener(ShoppingCartAdapter adapter, ShoppingCartBean group, int groupPosition) {
        this.adapter = adapter;
        this.group = group;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        // Flip the flag first, because selectGroup receives the new value. Its returned
        // all-groups-selected result replaces selectAll before the totals are recomputed.
        group.setGroupSelected(!group.isGroupSelected());
        adapter.selectAll = adapter.cartHelper.selectGroup(adapter.items, groupPosition,
                group.isGroupSelected());
        adapter.updateTotals();
        adapter.notifyDataSetChanged();
    }
}
