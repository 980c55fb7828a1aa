/*
 * Handles one page of List<RetailBean> results for OrderSearchActivity, filling zpbsAdapter and
 * sharing its isLoading and page state. An empty first page gets an empty view whose click reruns
 * searchZpbs with this keyword. A failure calls rollbackPage and, on page 1, shows an error view
 * whose retry also reruns searchZpbs.
 */
package com.garsator.yimi.app.buyer.activity.order;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.RetailBean;

import java.util.List;

class TransferCallback extends ResultCallback<List<RetailBean>> {
    final OrderSearchActivity activity;
    final String keyword;

    TransferCallback(OrderSearchActivity activity, String keyword) {
        super();
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(boolean success, List<RetailBean> data) {
        if (activity.listView != null) {
            activity.isLoading = false;
            activity.stopRefresh();
            activity.dismissLoading();
            activity.hideSoftInput();

            // Null and empty lists count as empty only on page 1. Later pages go to setListData as
            // returned.
            if (1 == activity.page && (data == null || data.size() == 0)) {
                activity.showEmptyView(new TransferReloadClick(this));
            } else {
                activity.setListData(activity.zpbsAdapter, data);
            }
        }
    }

    @Override
    public void onFailure(boolean success, int errorCode, String message) {
        if (activity.listView != null) {
            activity.isLoading = false;
            activity.rollbackPage();
            if (1 == activity.page) {
                activity.showErrorView(new TransferRetryClick(this));
            }
            activity.stopRefresh();
            activity.dismissLoading();
        }
    }
}
