/*
 * Handles the product-list response for SalesActivity. Success shows the banner, clears requested,
 * calls runDelayed(500) and sets the title from a non-empty activityName. It then attaches a retry
 * handler for an empty first page or fills the adapter. Failure clears requested, reverts the page
 * and offers a retry on page 1.
 */
package com.garsator.yimi.app.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.bean.SaleActivityBean;

import java.util.List;

class SalesActivityRequestCallback extends ResultCallback<SaleActivityBean> {
    final SalesActivity activity;

    SalesActivityRequestCallback(SalesActivity salesActivity, Context context) {
        super(context);
        this.activity = salesActivity;
    }

    @Override
    public void onSuccess(boolean fromCache, SaleActivityBean bean) {
        // Nothing is touched when statusView3 is null. The failure path returns the same way.
        if (this.activity.statusView3 == null) {
            return;
        }

        this.activity.bannerView.setVisibility(View.VISIBLE);
        this.activity.requested = false;
        this.activity.runDelayed(500);
        this.activity.showLoadingView();
        List<GoodsBean> productList = bean.productList;
        if (!TextUtils.isEmpty(bean.activityName)) {
            this.activity.setTitle(bean.activityName);
        }

        // Only an empty first page triggers the retry view; a null or empty later page still goes
        // to fillAdapter.
        if (this.activity.pageIndex == 1 && (productList == null || productList.size() == 0)) {
            this.activity.setErrorRetryListener(new SalesErrorRetryClickListener(this));
        } else {
            this.activity.fillAdapter(this.activity.adapter, productList);
        }
    }

    @Override
    public void onFailure(boolean fromCache, int code, String msg) {
        if (this.activity.statusView3 == null) {
            return;
        }

        this.activity.requested = false;
        this.activity.runDelayed(500);
        // revertPage runs before the page-1 check, so the check sees the page after reverting.
        this.activity.revertPage();
        if (this.activity.pageIndex == 1) {
            this.activity.setEmptyRetryListener(new SalesEmptyRetryClickListener(this));
        }

    }
}
