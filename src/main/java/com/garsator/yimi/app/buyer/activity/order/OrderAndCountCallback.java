/*
 * Handles one page of order search results for OrderSearchActivity, writing into its shared
 * isLoading and page state and its myOrderAdapter. Both paths clear isLoading and stop the refresh
 * and loading indicators. The keyword is kept so the reload and retry clicks can repeat the same
 * search.
 */
package com.garsator.yimi.app.buyer.activity.order;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.OrderAndCountBean;

class OrderAndCountCallback extends ResultCallback<OrderAndCountBean> {
    final OrderSearchActivity activity;
    final String keyword;

    OrderAndCountCallback(OrderSearchActivity activity, String keyword) {
        super();
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(boolean success, OrderAndCountBean bean) {
        if (activity.listView != null) {
            activity.isLoading = false;
            activity.stopRefresh();
            activity.dismissLoading();
            activity.hideSoftInput();
            // Only an empty first page shows the empty view. An empty list on a later page still
            // goes to setListData.
            if (1 == activity.page && (bean.getOrderList() == null || bean.getOrderList().size() == 0)) {
                activity.showEmptyView(new OrderAndCountReloadClick(this));
            } else {
                activity.setListData(activity.myOrderAdapter, bean.getOrderList());
            }
        }
    }

    @Override
    public void onFailure(boolean success, int errorCode, String message) {
        if (activity.listView != null) {
            activity.isLoading = false;
            activity.rollbackPage();
            // This check runs after rollbackPage, so it sees whatever page value rollbackPage
            // leaves. The error view with retry is shown only on page 1.
            if (1 == activity.page) {
                activity.showErrorView(new OrderAndCountRetryClick(this));
            }
            activity.stopRefresh();
            activity.dismissLoading();
        }
    }
}
