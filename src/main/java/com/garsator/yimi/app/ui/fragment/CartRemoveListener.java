package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import com.garsator.yimi.app.b.bean.ShoppingCartBean;

import java.util.List;

class CartRemoveListener implements View.OnClickListener {
    final CardsFragment fragment;

    CartRemoveListener(CardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        List<ShoppingCartBean.GoodsListBean> selectedList = this.fragment.selectionHelper.getSelectedGoods(this.fragment.cartAdapter.getItems());
        // Only selected goods reach the delete dialog; with nothing selected, a toast shows and
        // no dialog opens.
        if (selectedList.size() > 0) {
            this.fragment.showDeleteConfirmDialog(selectedList);
        } else {
            this.fragment.showToast("请选择商品");
        }
    }
}
