/*
 * Receives the banner list for the shop page. On success it stores the list in bannerList and
 * redraws the banner. On failure it clears goodsRequested, calls finishRefreshingIndexed(500) and
 * redraws the banner from whatever bannerList already holds.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.Context;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.BannerBean;

import java.util.List;

class ShopBannerCallback extends ResultCallback<List<BannerBean>> {
    final ShopFragment fragment;

    ShopBannerCallback(ShopFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override // com.eldero.library_v3.net.okhttp.callback.ResultCallback
    public void onFailure(boolean isFromCache, int actionType, String errorMessage) {
        this.fragment.goodsRequested = false;
        this.fragment.finishRefreshingIndexed(500);
        this.fragment.refreshBanner();
    }

    @Override // com.eldero.library_v3.net.okhttp.callback.ResultCallback
    public void onSuccess(boolean isFromCache, List<BannerBean> result) {
        // The result replaces bannerList as it is, even when it is null or empty.
        this.fragment.bannerList = result;
        this.fragment.refreshBanner();
    }
}
