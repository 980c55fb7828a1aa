package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;

import java.util.List;

class CartUpdateCallback extends ResultCallback {
    final CartRemoveConfirmListener holder;

    CartUpdateCallback(CartRemoveConfirmListener holder) {
        this.holder = holder;
    }

    @Override // com.eldero.library_v3.net.okhttp.callback.ResultCallback
    public void onSuccess(boolean isFromCache, Object result) {
        // Pending goods are pruned from the adapter's groups before updateTotals and notify, so
        // the redraw uses the pruned list.
        holder.fragment.selectionHelper.removeUnavailableGoods(holder.fragment.cartAdapter.getItems());
        holder.fragment.cartAdapter.updateTotals();
        holder.fragment.cartAdapter.notifyDataSetChanged();
        // An emptied cart hides the bottom bar, leaves edit mode and shows the empty view;
        // otherwise checkout goes on only while something stays selected.
        if (holder.fragment.cartAdapter.getItems().size() == 0) {
            holder.fragment.setBottomVisibility(View.GONE);
            holder.fragment.setEditMode(false);
            holder.fragment.showEmptyStatus();
            return;
        }
        List selectedList = holder.fragment.selectionHelper.getSelectedGoods(holder.fragment.cartAdapter.getItems());
        if (selectedList.size() > 0) {
            holder.fragment.goToConfirmOrder();
        } else {
            holder.fragment.showToast("请选择商品");
        }
    }

    @Override // com.eldero.library_v3.net.okhttp.callback.ResultCallback
    public void onFailure(boolean isFromCache, int actionType, String errorMessage) {
        holder.fragment.showToast(errorMessage);
    }
}
