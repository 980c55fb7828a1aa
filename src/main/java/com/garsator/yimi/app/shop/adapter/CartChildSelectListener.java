/*
 * Handles a tap on one cart line's checkbox. It flips that goods' selected flag and lets the cart
 * helper recompute the line's group and the select-all state. It then recomputes the adapter's
 * totals and redraws.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.garsator.yimi.app.b.bean.ShoppingCartBean;

class CartChildSelectListener implements
        View.OnClickListener {
    final ShoppingCartAdapter adapter;
    final ShoppingCartBean.GoodsListBean goods;
    final int groupPosition;

    CartChildSelectListener(ShoppingCartAdapter adapter, ShoppingCartBean.GoodsListBean goods, int groupPosition) {
        this.adapter = adapter;
        this.goods = goods;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        // Toggle first, so refreshGroupSelection recomputes the group from the new state. Its
        // all-groups-selected result then replaces selectAll.
        goods.setChildSelected(!goods.isChildSelected());
        adapter.selectAll = adapter.cartHelper.refreshGroupSelection(adapter.items, groupPosition);
        adapter.updateTotals();
        // Redrawing comes last, so the rows show both the new flags and the new totals.
        adapter.notifyDataSetChanged();
    }
}
