/*
 * Receives the history request's reply for BrowerActivity and writes that activity's adapter and
 * list state directly.
 */
package com.garsator.yimi.app.activity.usercenter;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.shop.adapter.MyBrowerAdapter;
import com.garsator.yimi.app.b.bean.MyBrowerBean;

import java.util.List;

class BrowerResultCallback extends ResultCallback<List<MyBrowerBean>> {

    final BrowerActivity activity;

    BrowerResultCallback(BrowerActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The adapter is created and attached once, then the refresh spinner is stopped. A null or
     * empty list on page 1 installs the empty-page retry instead of updating data. On later pages,
     * even an empty list goes to updateData.
     */
    @Override
    public void onSuccess(boolean success, List<MyBrowerBean> data) {
        if (activity.browerAdapter == null) {
            activity.browerAdapter = new MyBrowerAdapter(activity);
            activity.refreshListView.setAdapter(activity.browerAdapter);
        }
        activity.refreshListView.onRefreshComplete();
        if (activity.pageIndex == 1 && (data == null || data.size() == 0)) {
            activity.setErrorRetryListener(new BrowerEmptyClickListener(this));
        } else {
            activity.updateData(activity.browerAdapter, data);
        }
    }

    /**
     * Installs a retry listener that re-requests the same page and stops the refresh. pageIndex is
     * left unchanged here.
     */
    @Override
    public void onFailure(boolean success, int errorNo, String errorMessage) {
        activity.setEmptyRetryListener(new BrowerErrorClickListener(this));
        activity.refreshListView.onRefreshComplete();
    }
}
