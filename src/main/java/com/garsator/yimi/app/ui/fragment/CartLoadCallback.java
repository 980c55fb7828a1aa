/*
 * Receives one page of cart groups for the fragment. On success it binds the page and shows the
 * bottom bar, or shows the empty view when the first page is empty. On failure it may show a
 * toast, step the page counter back and offer a retry view. The refresh flag, fixed at
 * construction, only decides the toast and the end of refreshing on failure.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.ShoppingCartBean;

import java.util.List;

class CartLoadCallback extends ResultCallback<List<ShoppingCartBean>> {
    final CardsFragment fragment;
    final boolean refresh;

    CartLoadCallback(CardsFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override // com.eldero.library_v3.net.okhttp.callback.ResultCallback
    public void onFailure(boolean isFromCache, int actionType, String errorMessage) {
        // When refresh is set, a failure shows no toast and does not call finishRefreshing.
        if (!this.refresh) {
            this.fragment.showToast(errorMessage);
            this.fragment.finishRefreshing();
        }
        // The page counter steps back only when a later page failed.
        if (!this.fragment.isFirstPage) {
            this.fragment.decrementPage();
        }
        // When the fragment's hasLoadError flag is set, a retry view replaces the list and the
        // bottom bar is hidden.
        if (this.fragment.hasLoadError) {
            this.fragment.showEmptyStatusWithRetry(new CartRetryListener(this));
            this.fragment.setBottomVisibility(View.GONE);
        }
    }

    @Override // com.eldero.library_v3.net.okhttp.callback.ResultCallback
    public void onSuccess(boolean isFromCache, List<ShoppingCartBean> result) {
        final List<ShoppingCartBean> list = result;
        // Only page 1 counts as an empty cart. An empty later page, such as currentPage 2 with
        // zero groups, takes the else branch and is bound like any other result.
        if (this.fragment.currentPage == 1 && (list == null || list.size() == 0)) {
            this.fragment.showEmptyStatus();
            this.fragment.setBottomVisibility(View.GONE);
        } else {
            this.fragment.hasLoadError = false;
            this.fragment.initialized = true;
            this.fragment.cartAdapter.setEditMode(false);
            this.fragment.showLoadingStatus();
            final CardsFragment cardsFragment = this.fragment;
            this.fragment.bindListData(cardsFragment.cartAdapter, list);
            this.fragment.expandAllGroups();
            this.fragment.setBottomVisibility(View.VISIBLE);
        }
        // Runs after both branches, so every success stops the refresh indicator.
        this.fragment.finishRefreshing();
    }
}
