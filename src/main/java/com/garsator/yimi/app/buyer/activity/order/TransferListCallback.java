/*
 * Handles one page of List<TransferBean> results for OrderSearchActivity, filling transferAdapter
 * and sharing its isLoading and page state. An empty first page gets an empty view whose click
 * reruns searchTransfer with this keyword. A failure calls rollbackPage and, on page 1, shows an
 * error view whose retry posts a ReloadRunnable.
 */
package com.garsator.yimi.app.buyer.activity.order;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.TransferBean;

import java.util.List;

class TransferListCallback extends ResultCallback<List<TransferBean>> {
    final OrderSearchActivity activity;
    final String keyword;

    TransferListCallback(OrderSearchActivity activity, String keyword) {
        super();
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(boolean success, List<TransferBean> data) {
        if (activity.listView != null) {
            activity.isLoading = false;
            activity.stopRefresh();
            activity.dismissLoading();
            activity.hideSoftInput();

            // Null and empty lists count as empty only on page 1. Later pages go to setListData
            // unchanged.
            if (1 == activity.page && (data == null || data.size() == 0)) {
                activity.showEmptyView(new TransferListReloadClick(this));
            } else {
                activity.setListData(activity.transferAdapter, data);
            }
        }
    }

    @Override
    public void onFailure(boolean success, int errorCode, String message) {
        if (activity.listView != null) {
            activity.isLoading = false;
            activity.rollbackPage();
            if (1 == activity.page) {
                activity.showErrorView(new TransferListRetryClick(this));
            }
            activity.stopRefresh();
            activity.dismissLoading();
        }
    }
}
