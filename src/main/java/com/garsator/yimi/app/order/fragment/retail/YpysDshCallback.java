/*
 * Handles each page response for YpysDshFragment. A non-empty page, or any page after the first,
 * is bound into the adapter and marks the fragment initialized. An empty first page gets a retry
 * view instead. A failure toasts errMsg unless silent, and shows a retry view only if nothing has
 * been bound yet.
 */
package com.garsator.yimi.app.order.fragment.retail;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.RetailBean;

import java.util.List;

class YpysDshCallback extends ResultCallback<List<RetailBean>> {
    final YpysDshFragment fragment;
    /**
     * True only for reloads from YpysDshRefreshReceiver, keeping their failures quiet.
     */
    final boolean silent;

    YpysDshCallback(YpysDshFragment ypysDshFragment, boolean silent) {
        this.fragment = ypysDshFragment;
        this.silent = silent;
    }

    @Override
    public void onSuccess(boolean success, List<RetailBean> data) {
        this.fragment.finishRefreshing();
        // A null or empty first page is not bound, and the status view offers a retry instead.
        // Empty later pages still reach bindGenericListData.
        if (this.fragment.currentPage == 1 && (data == null || data.isEmpty())) {
            this.fragment.showNoNetworkStatusWithRetry(new YpysDshEmptyRetryListener(this));
        } else {
            this.fragment.initialized = true;
            this.fragment.showLoadingStatus();
            this.fragment.bindGenericListData(this.fragment.adapter, data);
        }
    }

    @Override
    public void onFailure(boolean success, int errCode, String errMsg) {
        this.fragment.finishRefreshing();
        if (!this.silent) {
            this.fragment.showToast(errMsg);
        }
        // A failure after data has shown keeps the current status view rather than switching to
        // the retry view.
        if (!this.fragment.initialized) {
            this.fragment.showEmptyStatusWithRetry(new YpysDshErrorRetryListener(this));
        }
    }
}
