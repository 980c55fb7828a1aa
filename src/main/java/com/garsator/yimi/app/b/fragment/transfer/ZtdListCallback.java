/*
 * Handles responses to ZtdFragment's received-orders request. Success marks the fragment
 * initialized and binds the data, unless page 1 is empty, in which case an empty-retry listener is
 * installed. Failure ends the refresh, toasts unless this was a reload, and installs an
 * error-retry listener only before anything has loaded.
 */
package com.garsator.yimi.app.b.fragment.transfer;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.TransferBean;

import java.util.List;

class ZtdListCallback extends ResultCallback<List<TransferBean>> {

    final ZtdFragment fragment;

    // Set for silent reloads: failures are then not shown as a toast.
    final boolean reload;

    ZtdListCallback(ZtdFragment fragment, boolean reload) {
        this.fragment = fragment;
        this.reload = reload;
    }

    @Override
    public void onSuccess(boolean input, List<TransferBean> data) {

        fragment.finishRefreshing();

        // A null list is treated like an empty one, but only on page 1.
        if (fragment.currentPage == 1
                && (data == null || data.isEmpty())) {
            fragment.showNoNetworkStatusWithRetry(new ZtdEmptyRetryListener(this));
        } else {
            fragment.initialized = true;
            fragment.showLoadingStatus();
            fragment.bindGenericListData(fragment.adapter, data);
        }
    }

    @Override
    public void onFailure(boolean input, int flag, String msg) {
        fragment.finishRefreshing();
        if (!reload) fragment.showToast(msg);
        fragment.finishRefreshing();

        // Example: a broadcast reload that fails after page 1 has loaded shows neither a toast nor
        // a retry view.
        if (!fragment.initialized) {
            fragment.showEmptyStatusWithRetry(new ZtdErrorRetryListener(this));
        }
    }
}
