/*
 * Applies one refund-list reply to RefundManageFragment. Unlike the other after-sales callbacks it
 * carries no reload flag, so every failure shows a toast, and the toast is shown before the
 * refresh indicator is stopped.
 */
package com.garsator.yimi.app.b.fragment.aftersales;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.RefundBean;

import java.util.List;

class RefundLoadCallback extends ResultCallback<List<RefundBean>> {

    final RefundManageFragment fragment;

    RefundLoadCallback(RefundManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(boolean success, List<RefundBean> list) {
        fragment.finishRefreshing();

        // Only page 1 treats a null or empty list as no data. That case shows the no-data retry
        // view and returns without setting initialized.
        if (fragment.currentPage == 1) {
            if ((null == list) || list.isEmpty()) {
                fragment.showNoNetworkStatusWithRetry(new RefundRetryListener(this));

                return;
            }
        }

        fragment.initialized = true;
        fragment.showLoadingStatus();
        fragment.bindGenericListData(fragment.adapter, list);
    }

    @Override
    public void onFailure(boolean success, int code, String message) {
        fragment.showToast(message);
        fragment.finishRefreshing();
        // After any successful bind, a failure leaves the shown list in place and only toasts.
        if (!fragment.initialized) {
            fragment.showEmptyStatusWithRetry(new RefundEmptyRetryListener(this));
        }
    }
}
