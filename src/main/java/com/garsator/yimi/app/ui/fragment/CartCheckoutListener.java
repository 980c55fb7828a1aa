/*
 * Handles a click on checkout by checking the cart's current selection and choosing one of three
 * outcomes. A prompt toast shows when nothing is selected, a dialog lists selected goods that
 * cannot be bought, and otherwise the order confirmation step opens. Both checks read the same
 * adapter items through the fragment's selectionHelper.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import com.garsator.yimi.app.b.bean.ShoppingCartBean;

import java.util.List;

class CartCheckoutListener implements View.OnClickListener {
    final CardsFragment fragment;

    CartCheckoutListener(CardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        List selectedList = this.fragment.selectionHelper.getSelectedGoods(this.fragment.cartAdapter.getItems());
        // An empty selection returns here, so the unavailable-goods check below only runs on a
        // non-empty selection.
        if (selectedList.size() == 0) {
            this.fragment.showToast("请选择商品");
            return;
        }
        List<ShoppingCartBean.GoodsListBean> list = this.fragment.selectionHelper.getSelectedUnavailableGoods(this.fragment.cartAdapter.getItems());
        // Selected goods that cannot be bought are offered for removal first; otherwise the
        // order is confirmed.
        if (list != null && list.size() > 0) {
            this.fragment.showDisabledGoodsDialog(list);
        } else {
            this.fragment.goToConfirmOrder();
        }
    }
}
