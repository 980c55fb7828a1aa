/*
 * Handles the retail order list response for ZpbsDshFragment, reading its currentPage and updating
 * its initialized flag and adapter. It always ends the refresh first. Success binds the page
 * unless page 1 is empty or null, and failure toasts unless reload is set. The retry listeners
 * created here hold this callback only to reach the fragment.
 */
package com.garsator.yimi.app.order.fragment.retail;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.RetailBean;

import java.util.List;

class RetailListCallback extends ResultCallback<List<RetailBean>> {

    final ZpbsDshFragment fragment;

    // Set for silent reloads: failures are then not shown as a toast.
    final boolean reload;

    RetailListCallback(ZpbsDshFragment fragment, boolean isReload) {
        this.fragment = fragment;
        this.reload = isReload;
    }

    @Override
    public void onSuccess(boolean input, List<RetailBean> data) {

        fragment.finishRefreshing();

        if (fragment.currentPage == 1
                && (data == null || data.isEmpty())) {
            fragment.showNoNetworkStatusWithRetry(new RetailEmptyRetryListener(this));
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

        // Failures after initialization keep the existing list; before it, this retry listener is
        // the way to re-request.
        if (!fragment.initialized) {
            fragment.showEmptyStatusWithRetry(new RetailErrorRetryListener(this));
        }
    }
}
