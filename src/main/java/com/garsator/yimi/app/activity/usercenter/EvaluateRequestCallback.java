/*
 * Drives MyEvaluateActivity from an evaluation-list request: both outcomes stop refreshing first,
 * success either passes the comment list to updateData or installs a retry listener, and failure
 * toasts the message and installs the other one.
 */
package com.garsator.yimi.app.activity.usercenter;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.MyEvaluateBean;

class EvaluateRequestCallback extends ResultCallback<MyEvaluateBean> {
    EvaluateRequestCallback(MyEvaluateActivity b) {
        activity = b;
    }

    @Override
    public void onSuccess(boolean noWarnHandle, MyEvaluateBean t) {
        activity.stopRefreshing();

        // Only page 1 with an empty adapter and a null or empty comment list lands here; page 3
        // with an empty list still reaches updateData.
        if (activity.pageIndex == 1 && activity.adapter.getCount() == 0 && (t.getCommentList() == null || t.getCommentList().isEmpty())) {
            activity.setErrorRetryListener(new EvaluateEmptyRetryListener(this));
        } else {
            activity.showLoadingView();
            activity.updateData(activity.adapter, t.getCommentList());
        }
    }

    @Override
    public void onFailure(boolean noWarnHandle, int errorCode, String errorMessage) {
        activity.showToast(errorMessage);

        activity.stopRefreshing();
        activity.setEmptyRetryListener(new EvaluateRetryListener(this));
    }

    final MyEvaluateActivity activity;
}
