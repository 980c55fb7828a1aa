/*
 * Handles the result of one page request for favourited goods. On success it stops the refresh
 * spinner and marks the fragment initialized. An empty first page sets hasData false and shows a
 * retry status; otherwise the items are bound into the fragment's adapter. Either way an isEmpty
 * extra is broadcast on the collection-title action. On failure it stops the spinner and shows a
 * retry status only if nothing has loaded yet.
 */
package com.garsator.yimi.app.buyer.fragment.favarite;

import android.content.Intent;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.GoodsBean;

import java.util.List;

class GoodFavariteCallback extends ResultCallback<List<GoodsBean>> {
    final GoodFavariteFragment fragment;
    /**
     * True when the request came from the refresh receiver; onFailure then skips the error toast.
     */
    private final boolean isRefresh;

    GoodFavariteCallback(GoodFavariteFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(boolean isFromCache, List<GoodsBean> goodsBeans) {
        fragment.finishRefreshing();
        fragment.initialized = true;
        Intent intent = new Intent();
        intent.setAction("com.garsator.yimi.app.c.refreshCollectionTitle");

        // Only page 1 can count as empty: with currentPage 2 and an empty list the else branch
        // runs and passes the empty list to bindGenericListData.
        if (fragment.currentPage == 1 && (goodsBeans == null || goodsBeans.isEmpty())) {
            GoodFavariteFragment.hasData = false;
            fragment.showNoNetworkStatusWithRetry(new GoodFavariteEmptyRetryListener(this));
            intent.putExtra("isEmpty", true);
        } else {
            GoodFavariteFragment.hasData = true;
            fragment.showLoadingStatus();
            fragment.bindGenericListData(fragment.adapter, goodsBeans);
            intent.putExtra("isEmpty", false);
        }
        fragment.broadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onFailure(boolean isFromCache, int code, String error) {
        fragment.finishRefreshing();
        if (!isRefresh) {
            fragment.showToast(error);
        }
        if (!fragment.initialized) {
            fragment.showEmptyStatusWithRetry(new GoodFavariteErrorRetryListener(this));
        }
    }
}
