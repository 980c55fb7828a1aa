/*
 * Handles the coupon request's reply for CouponActivity, writing that activity's adapter and
 * paging state directly.
 */
package com.garsator.yimi.app.activity.usercenter;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.shop.adapter.MyCouponAdapter;
import com.garsator.yimi.app.b.bean.CouponBean;

class CouponResultCallback extends ResultCallback<CouponBean> {

    final CouponActivity activity;

    CouponResultCallback(CouponActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The page-1 check is taken before previousPage is called, so it reflects the page that
     * failed. Only a failed first page installs the retry page; a failed later page just steps
     * pageIndex back.
     */
    @Override
    public void onFailure(boolean success, int errorNo, String errorMessage) {
        activity.stopRefreshDelayed(500);
        boolean firstPage = activity.pageIndex == 1;
        activity.previousPage();
        if (firstPage) {
            activity.setEmptyRetryListener(new CouponErrorClickListener(CouponResultCallback.this));
        }
    }

    /**
     * The adapter is made once and the refresh stops after 500 ms. On page 1, a null reply, a null
     * list or an empty list installs the empty-page retry. Otherwise any non-null reply's list
     * goes to updateData, even when it is null or empty on later pages.
     */
    @Override
    public void onSuccess(boolean success, CouponBean data) {
        if (activity.couponAdapter == null) {
            activity.couponAdapter = new MyCouponAdapter(activity);
            activity.refreshListView.setAdapter(activity.couponAdapter);
        }
        activity.stopRefreshDelayed(500);
        activity.showLoadingView();
        if (activity.pageIndex == 1 && (data == null || data.getList() == null || data.getList().size() == 0)) {
            activity.setErrorRetryListener(new CouponEmptyClickListener(CouponResultCallback.this));
        } else if (data != null) {
            activity.updateData(activity.couponAdapter, data.getList());
        }
    }

}
