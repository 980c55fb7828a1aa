/*
 * Applies a successful delete of selected goods to the local list. selectionHelper removes the
 * goods from the adapter's items, the totals are recomputed, the list is redrawn, and the cart
 * switches to its empty state if no group remains. A failed request only shows the server message
 * and changes nothing.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;

class CartDeleteCallback extends ResultCallback {
    final CartDeleteConfirmListener listener;

    CartDeleteCallback(CartDeleteConfirmListener listener) {
        this.listener = listener;
    }

    @Override // com.eldero.library_v3.net.okhttp.callback.ResultCallback
    public void onSuccess(boolean isFromCache, Object result) {
        // The removal has to come before updateTotals and notifyDataSetChanged, so that both the
        // totals and the redraw see the pruned list.
        this.listener.fragment.selectionHelper.removeGoods(this.listener.fragment.cartAdapter.getItems(), -1, -1);
        this.listener.fragment.cartAdapter.updateTotals();
        this.listener.fragment.cartAdapter.notifyDataSetChanged();
        if (this.listener.fragment.cartAdapter.getItems().size() == 0) {
            this.listener.fragment.setBottomVisibility(View.GONE);
            this.listener.fragment.setEditMode(false);
            this.listener.fragment.showEmptyStatus();
        }
    }

    @Override // com.eldero.library_v3.net.okhttp.callback.ResultCallback
    public void onFailure(boolean isFromCache, int actionType, String errorMessage) {
        listener.fragment.showToast(errorMessage);
    }
}
