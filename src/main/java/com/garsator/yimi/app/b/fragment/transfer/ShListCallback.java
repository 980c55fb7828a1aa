/*
 * Handles the response to ShFragment's list request, ending the refresh indicator first in both
 * outcomes. Success with data marks the fragment initialized and binds the page. An empty first
 * page, or a failure before initialization, installs a retry listener that re-sends the request.
 */
package com.garsator.yimi.app.b.fragment.transfer;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.TransferBean;

import java.util.List;

class ShListCallback extends ResultCallback<List<TransferBean>> {

    final ShFragment fragment;

    ShListCallback(ShFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(boolean input, List<TransferBean> data) {

        fragment.finishRefreshing();

        // Only an empty or null result on page 1 takes this branch; an empty later page falls
        // through and is bound, so page 3 returning [] still sets initialized.
        if (fragment.currentPage == 1
                && (data == null || data.isEmpty())) {
            fragment.showNoNetworkStatusWithRetry(new ShEmptyRetryListener(this));
        } else {
            fragment.initialized = true;
            fragment.showLoadingStatus();
            fragment.bindGenericListData(fragment.adapter, data);
        }
    }

    @Override
    public void onFailure(boolean input, int flag, String msg) {

        fragment.showToast(msg);
        fragment.finishRefreshing();

        // Once any page has loaded, a failure leaves the current list in place and only shows the
        // toast.
        if (!fragment.initialized) {
            fragment.showEmptyStatusWithRetry(new ShErrorRetryListener(this));
        }
    }
}
