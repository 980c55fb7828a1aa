/*
 * Forwards shopping-cart adapter actions to CardsFragment by calling performClick on its checkout
 * button and delete-selected view. Row actions thus run the same click handling as tapping those
 * views.
 */
package com.garsator.yimi.app.ui.fragment;

import com.garsator.yimi.app.shop.adapter.ShoppingCartAdapter;

/**
 * 购物车动作转发器。
 */
class CartActionListener implements ShoppingCartAdapter.ActionListener {
    final CardsFragment fragment;

    CartActionListener(CardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckout() {
        fragment.btnAccount.performClick();
    }

    @Override
    public void onDelete() {
        fragment.ivDeleteSelect.performClick();
    }
}
