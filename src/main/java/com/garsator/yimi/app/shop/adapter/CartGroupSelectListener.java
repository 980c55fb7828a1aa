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
        // Flip the flag first, because updateGroupSelection receives the new value. Its returned
        // summary replaces cartSummary before the totals are recomputed.
        group.setGroupSelected(!group.isGroupSelected());
        adapter.cartSummary = adapter.cartHelper.updateGroupSelection(adapter.items, groupPosition,
                group.isGroupSelected());
        adapter.refreshTotals();
        adapter.notifyDataSetChanged();
    }
}
