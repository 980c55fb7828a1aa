/*
 * Receives one page of search results for GoodsSearchActivity. An empty first page hides the sort
 * bar and attaches a retry handler, while other results are merged through updateData. A failure
 * steps the page back and may offer a retry; both paths end by stopping the refresh and hiding
 * progress.
 */
package com.garsator.yimi.app.activity;

import android.view.View;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.GoodsBean;

import java.util.List;

class GoodsSearchRequestCallback extends ResultCallback<List<GoodsBean>> {
    final GoodsSearchActivity activity;
    final boolean refresh;

    GoodsSearchRequestCallback(GoodsSearchActivity goodsSearchActivity, boolean z) {
        this.activity = goodsSearchActivity;
        this.refresh = z;
    }

    @Override
    public void onSuccess(boolean fromCache, List<GoodsBean> list) {
        // Only page 1 with a null or empty list counts as no results; an empty later page still
        // goes to the else branch.
        if (1 == this.activity.pageIndex && (list == null || list.size() == 0)) {
            this.activity.setErrorRetryListener(new GoodsSearchEmptyRetryClickListener(this));
            this.activity.goodsAdapter.setItems(this.activity.goodsList);
            this.activity.rgSort.setVisibility(View.GONE);
        } else {
            // hasMore is cleared on every other success, which later makes the retry check in
            // onFailure depend on refresh alone.
            this.activity.hasMore = false;
            this.activity.showLoadingView();
            this.activity.rgSort.setVisibility(View.VISIBLE);
            this.activity.updateData(this.activity.goodsAdapter, list);
        }

        this.activity.stopRefreshing();
        this.activity.hideProgress();
    }

    @Override
    public void onFailure(boolean fromCache, int code, String msg) {
        // A failed non-refresh load steps the page back through previousPage.
        boolean firstPage = 1 == this.activity.pageIndex;
        // firstPage was read before previousPage changes pageIndex, so the retry check below tests
        // the page that failed.
        if (!this.activity.isRefresh) {
            this.activity.previousPage();
        }

        // The retry view is offered only when page 1 failed and the request was a refresh or
        // more pages were expected.
        if (firstPage && (this.refresh || this.activity.hasMore)) {
            this.activity.setEmptyRetryListener(new GoodsSearchErrorRetryClickListener(this));
            this.activity.rgSort.setVisibility(View.GONE);
        }

        this.activity.stopRefreshing();
        this.activity.hideProgress();
        this.activity.showToast(msg);
    }
}
