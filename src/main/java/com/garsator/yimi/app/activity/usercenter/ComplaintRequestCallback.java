/*
 * Drives MyComplaintActivity from a complaint-list request: both outcomes stop refreshing first,
 * success either passes the list to updateData or installs a retry listener, and failure toasts
 * the message and installs the other retry listener.
 */
package com.garsator.yimi.app.activity.usercenter;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.MyComplaintBean;

class ComplaintRequestCallback extends ResultCallback<MyComplaintBean> {
    ComplaintRequestCallback(MyComplaintActivity b) {
        activity = b;
    }

    @Override
    public void onSuccess(boolean noWarnHandle, MyComplaintBean t) {
        activity.stopRefreshing();

        // Only page 1 with an empty adapter and a null or empty list takes this branch; page 2
        // with an empty list still goes to updateData.
        if (activity.pageIndex == 1 && activity.adapter.getCount() == 0 && (t.getComplaintsList() == null || t.getComplaintsList().isEmpty())) {
            activity.setErrorRetryListener(new ComplaintEmptyRetryListener(this));
        } else {
            activity.showLoadingView();
            activity.updateData(activity.adapter, t.getComplaintsList());
        }
    }

    @Override
    public void onFailure(boolean noWarnHandle, int errorCode, String errorMessage) {
        activity.showToast(errorMessage);

        activity.stopRefreshing();
        activity.setEmptyRetryListener(new ComplaintRetryListener(this));
    }

    final MyComplaintActivity activity;
}
