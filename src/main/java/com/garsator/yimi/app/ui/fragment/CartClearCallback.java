/*
 * Receives the reply to the clear-cart request that CartClearConfirmListener posts, and reaches
 * the fragment through that listener's field. On success it empties the list and the screen. On
 * failure it only shows the error text and leaves the list as it was.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;

class CartClearCallback extends ResultCallback {
    final CartClearConfirmListener listener;

    CartClearCallback(CartClearConfirmListener listener) {
        this.listener = listener;
    }

    @Override // com.eldero.library_v3.net.okhttp.callback.ResultCallback
    public void onSuccess(boolean isFromCache, Object result) {
        // Binding null drops every row locally without a new fetch; the bottom bar is then hidden
        // and edit mode switched off along with the rows.
        this.listener.fragment.bindListData(this.listener.fragment.cartAdapter, null);
        this.listener.fragment.showEmptyStatus();
        this.listener.fragment.setBottomVisibility(View.GONE);
        this.listener.fragment.setEditMode(false);
    }

    @Override // com.eldero.library_v3.net.okhttp.callback.ResultCallback
    public void onFailure(boolean isFromCache, int actionType, String errorMessage) {
        listener.fragment.showToast(errorMessage);
    }
}
