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
        List selectedList = this.fragment.selectionHelper.getSelectedGoods(this.fragment.cartAdapter.getGroupList());
        // An empty selection stops with a toast.
        if (selectedList.size() == 0) {
            this.fragment.showToast("请选择商品");
            return;
        }
        List<ShoppingCartBean.GoodsListBean> list = this.fragment.selectionHelper.getPendingGoods(this.fragment.cartAdapter.getGroupList());
        // Pending goods go to purchase; if goods are selected but none are pending, only the
        // summary is refreshed.
        if (list != null && list.size() > 0) {
            this.fragment.purchase(list);
        } else {
            this.fragment.updateSummary();
        }
    }
}
