/*
 * Copies cart totals reported by the adapter into CardsFragment's views. The checkout button shows
 * the selected count, the total label shows the amount formatted by StringUtils, and the
 * select-all checkbox follows allSelected.
 */
package com.garsator.yimi.app.ui.fragment;

import com.eldero.library_v3.util.StringUtils;
import com.garsator.yimi.app.shop.adapter.ShoppingCartAdapter;

/**
 * 购物车汇总刷新器。
 */
class CartSummaryListener implements ShoppingCartAdapter.TotalChangeListener {
    final CardsFragment fragment;

    CartSummaryListener(CardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTotalChanged(int selectedCount, double totalAmount, boolean allSelected) {
        // With three items selected, the button text becomes 去结算(3).
        fragment.btnAccount.setText("去结算(" + selectedCount + ")");
        fragment.tvPriceAll.setText(StringUtils.formatCurrencyAmount(totalAmount));
        fragment.cbAll.setChecked(allSelected);
    }
}
