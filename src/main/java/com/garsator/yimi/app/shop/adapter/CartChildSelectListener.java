package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.garsator.yimi.app.b.bean.ShoppingCartBean;

/**
 * Toggles the selection of a single cart line.
 */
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
        // Toggle first, so updateChildSelection recomputes the group from the new state. Its
        // summary then replaces cartSummary.
        goods.setChildSelected(!goods.isChildSelected());
        adapter.cartSummary = adapter.cartHelper.updateChildSelection(adapter.items, groupPosition);
        adapter.refreshTotals();
        adapter.notifyDataSetChanged();
    }
}
