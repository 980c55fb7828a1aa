/*
 * Applies the reply to one return-list request to ReturnManageFragment. It stops the refresh
 * indicator, then binds the rows or shows a retry view. reload is fixed per request and only
 * decides whether a failure is toasted.
 */
package com.garsator.yimi.app.b.fragment.aftersales;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.ReturnChangeBean;

import java.util.List;

class ReturnLoadCallback extends ResultCallback<List<ReturnChangeBean>> {
    final ReturnManageFragment fragment;
    final boolean reload;

    ReturnLoadCallback(ReturnManageFragment fragment, boolean reload) {
        this.fragment = fragment;
        this.reload = reload;
    }

    @Override
    public void onSuccess(boolean success, List<ReturnChangeBean> list) {
        fragment.finishRefreshing();
        // A null or empty page 1 shows the no-data retry view without setting initialized. An
        // empty later page falls through and is bound like any other.
        if (fragment.currentPage == 1) {
            if (list == null || list.isEmpty()) {
                fragment.showNoNetworkStatusWithRetry(new ReturnRetryListener(this));
                return;
            }
        }
        fragment.initialized = true;
        fragment.showLoadingStatus();
        fragment.bindGenericListData(fragment.adapter, list);
    }

    @Override
    public void onFailure(boolean success, int code, String message) {
        fragment.finishRefreshing();
        if (!reload) {
            fragment.showToast(message);
        }
        // Once a page has been bound, failures keep the existing list instead of switching to the
        // retry view.
        if (!fragment.initialized) {
            fragment.showEmptyStatusWithRetry(new ReturnEmptyRetryListener(this));
        }
    }
}
