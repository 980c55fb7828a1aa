/*
 * Applies one favourites request result to FavoriteFragment, which owns the page counter, menu
 * button and retry flag changed here. A failure steps currentPage back so that page can be
 * requested again. A success shows the list with the menu button, while an empty first page hides
 * the button and shows a retry view.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.GoodsBean;

import java.util.List;

class FavoriteLoadCallback extends ResultCallback<List<GoodsBean>> {
    final FavoriteFragment fragment;
    final boolean reload;

    FavoriteLoadCallback(FavoriteFragment fragment, boolean reload) {
        this.fragment = fragment;
        this.reload = reload;
    }

    @Override
    public void onFailure(boolean success, int code, String message) {
        // Past the first page the failed page number is undone; with isFirstPage set, nothing is
        // subtracted here.
        if (!fragment.isFirstPage) {
            fragment.decrementPage();
        }
        fragment.finishRefreshingIndexed(500);
        // A pending retry also steps the page back again; at page 1 a retry view appears.
        if (fragment.retryPending) {
            fragment.decrementPage();
            if (1 == fragment.currentPage) {
                fragment.showEmptyStatusWithRetry(new FavoriteRetryListener(this));
            }
        }
        if (!reload) {
            fragment.showToast(message);
        }
    }

    @Override
    public void onSuccess(boolean success, List<GoodsBean> list) {
        fragment.finishRefreshingIndexed(500);
        // Only an empty or null page 1 counts as no favourites. An empty later page takes the else
        // branch, is bound and keeps the menu visible.
        if (1 == fragment.currentPage && (list == null || list.size() == 0)) {
            fragment.menuButton.setVisibility(View.GONE);
            fragment.showNoNetworkStatusWithRetry(new FavoriteEmptyRetryListener(this));
        } else {
            // Any successful bind clears retryPending, so a later failure skips the extra page
            // step.
            fragment.retryPending = false;
            fragment.initialized = true;
            fragment.showLoadingStatus();
            fragment.bindGenericListData(fragment.goodsAdapter, list);
            fragment.menuButton.setVisibility(View.VISIBLE);
        }
    }
}
