package com.garsator.yimi.app.buyer.activity.order;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.TransferBean;

import java.util.List;

/**
 * Handles results for one search page. The keyword is kept so the empty-page and error-page
 * retries repeat the same search.
 */
class TransferListCallback2 extends ResultCallback<List<TransferBean>> {
    final OrderSearchActivity activity;
    final String keyword;

    TransferListCallback2(OrderSearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(boolean success, List<TransferBean> data) {
        // 页面视图仍在时才处理返回结果
        if (activity.listView != null) {
            // Clear the loading flag first so another page request can start once this one is
            // handled.
            activity.isLoading = false;
            activity.stopRefresh();
            activity.dismissLoading();
            activity.showLoadingView();
            // 第一页没有数据时显示空页面
            if (1 == activity.page && (data == null || data.size() == 0)) {
                // A retry from the empty page calls search after 1 s. A retry from the error page
                // calls reload.
                activity.showEmptyView(new RetryClickListener(this));
            } else {
                // Null or empty data on a later page still goes to setListData, not to the empty page.
                activity.setListData(activity.transferAdapter, data);
            }
        }
    }

    @Override
    public void onFailure(boolean success, int code, String failReason) {
        // 页面视图仍在时才处理返回结果
        if (activity.listView != null) {
            activity.isLoading = false;
            // The page check below reads page after rollbackPage has run. Reordering these
            // lines changes which failures show the error page.
            activity.rollbackPage();
            // 第一页加载失败时显示错误页面
            if (1 == activity.page) {
                activity.showErrorView(new ReloadClickListener(this));
            }

            activity.stopRefresh();
            activity.dismissLoading();
        }
    }
}
