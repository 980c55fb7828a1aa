/*
 * Handles one page of goods for ShopGoodsListActivity; reload records whether the request was
 * started as a reload.
 */
package com.garsator.yimi.app.b.activity.shop;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.GoodsBean;

import java.util.List;

class GoodsListCallback extends ResultCallback<List<GoodsBean>> {
    final ShopGoodsListActivity activity;
    final boolean reload;

    GoodsListCallback(ShopGoodsListActivity activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public void onFailure(boolean success, int resultCode, String message) {
        activity.showToast(message);
        // A retry listener is set only for page 1 on a reload or on the very first load; a failed
        // later page only shows a toast.
        if (activity.pageIndex == 1 && (reload || activity.firstLoad)) {
            activity.setEmptyRetryListener(new GoodsRetryClickListener(this));
        }
        // A failed page step is undone with previousPage, except during a refresh, which
        // GoodsRefreshReceiver starts with pageIndex already reset to 1.
        if (!activity.refreshing) {
            activity.previousPage();
        }
        activity.stopRefreshing();
        activity.hideProgress();
    }

    @Override
    public void onSuccess(boolean success, List<GoodsBean> datas) {
        // A null or empty first page shows the retry screen, while an empty later page still goes
        // through updateData.
        if (activity.pageIndex == 1 && (datas == null || datas.size() == 0)) {
            activity.setErrorRetryListener(new EmptyGoodsRetryListener(this));
        } else {
            // firstLoad turns false on the first response that carries data.
            activity.firstLoad = false;
            activity.showLoadingView();
            activity.updateData(activity.goodsListAdapter, datas);
        }
        activity.stopRefreshing();
        activity.hideProgress();
    }
}
