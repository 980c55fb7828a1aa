/*
 * Handles the result of one page request for favourited shops, following the same flow as the
 * goods callback. Here the items arrive as the store list inside a ShopFavariteBean. A null bean
 * or empty store list on page 1 sets hasData false and shows a retry status; otherwise the store
 * list is bound to the adapter. In both cases an isEmpty extra is broadcast on the
 * collection-title action.
 */
package com.garsator.yimi.app.buyer.fragment.favarite;

import android.content.Intent;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.ShopFavariteBean;

class ShopFavariteCallback extends ResultCallback<ShopFavariteBean> {
    final ShopFavariteFragment fragment;
    /**
     * True for receiver-triggered reloads; onFailure then skips the error toast.
     */
    private final boolean isRefresh;

    ShopFavariteCallback(ShopFavariteFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(boolean isFromCache, ShopFavariteBean shopFavariteBeen) {
        fragment.finishRefreshing();
        fragment.initialized = true;
        Intent intent = new Intent();
        intent.setAction("com.garsator.yimi.app.c.refreshCollectionTitle");
        if (fragment.currentPage == 1 && (shopFavariteBeen == null || shopFavariteBeen.getStoreList().isEmpty())) {
            ShopFavariteFragment.hasData = false;
            fragment.showNoNetworkStatusWithRetry(new ShopFavariteEmptyRetryListener(this));
            intent.putExtra("isEmpty", true);
        } else {
            ShopFavariteFragment.hasData = true;
            fragment.showLoadingStatus();
            fragment.bindGenericListData(fragment.adapter, shopFavariteBeen.getStoreList());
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
        // initialized turns true on the first success, so a later failure leaves the current list
        // on screen instead of showing the retry status.
        if (!fragment.initialized) {
            fragment.showEmptyStatusWithRetry(new ShopFavariteErrorRetryListener(this));
        }
    }
}
