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
        // Pending goods are pruned from the adapter's groups before refreshState and notify, so
        // the redraw uses the pruned list.
        holder.fragment.selectionHelper.removePendingGoods(holder.fragment.cartAdapter.getGroupList());
        holder.fragment.cartAdapter.refreshState();
        holder.fragment.cartAdapter.notifyDataSetChanged();
        // An emptied cart hides the bottom bar, leaves edit mode and shows the empty view;
        // otherwise the summary updates only while something stays selected.
        if (holder.fragment.cartAdapter.getGroupList().size() == 0) {
            holder.fragment.setCartBottomVisibility(View.GONE);
            holder.fragment.setEditState(false);
            holder.fragment.showEmptyState();
            return;
        }
        List selectedList = holder.fragment.selectionHelper.getSelectedGoods(holder.fragment.cartAdapter.getGroupList());
        if (selectedList.size() > 0) {
            holder.fragment.updateSummary();
        } else {
            holder.fragment.showToast("请选择商品");
        }
    }

    @Override // com.eldero.library_v3.net.okhttp.callback.ResultCallback
    public void onFailure(boolean isFromCache, int actionType, String errorMessage) {
        holder.fragment.showToast(errorMessage);
    }
}
