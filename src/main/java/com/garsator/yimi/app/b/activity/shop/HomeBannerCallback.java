/*
 * Loads the banner list for the store home page; the context is passed to the ResultCallback
 * superclass.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.content.Context;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.BannerBean;

import java.util.List;

class HomeBannerCallback extends ResultCallback<List<BannerBean>> {
    final ShopHomeActivity activity;

    HomeBannerCallback(ShopHomeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailure(boolean success, int resultCode, String message) {
        // bannerList keeps its previous value here, and setupBanner still runs so the page is
        // built anyway.
        activity.setupBanner();//若失败依然需要设置商品列表和广告
    }

    @Override
    public void onSuccess(boolean success, List<BannerBean> adList) {
        // bannerList is assigned first so that setupBanner and HomeBannerClickListener, which
        // indexes into it, see the new list.
        activity.bannerList = adList;
        activity.setupBanner();
    }
}
