/*
 * Applies the store home response to ShopHomeActivity: it stores the bean as shopInfo, derives
 * isFav, updates the favorite button and logo, and hands the advertised goods to the adapter.
 */
package com.garsator.yimi.app.b.activity.shop;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.ShopHomeBean;

class HomeShopCallback extends ResultCallback<ShopHomeBean> {
    final ShopHomeActivity activity;

    HomeShopCallback(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(boolean success, int resultCode, String message) {
        // Only the first load gets a retry listener; once content has loaded, a failure just stops
        // refreshing and shows a toast.
        if (activity.firstLoad) {
            activity.setEmptyRetryListener(new HomeRetryClickListener(this));
        }
        activity.stopRefreshing();
        activity.showToast(message);
    }

    @Override
    public void onSuccess(boolean success, ShopHomeBean shopHomeBean) {
        activity.stopRefreshing();
        activity.showLoadingView();
        activity.firstLoad = false;
        activity.shopInfo = shopHomeBean;
        // An IsShouc value of "0" gives isFav true and "1" gives false; null also gives false
        // because equals is called on the literal.
        activity.isFav = "0".equals(activity.shopInfo.getIsShouc());//0-已收藏1-未收藏
        activity.btnFav.setChecked(activity.isFav);
        activity.loadImageWithPlaceholder(activity.shopInfo.getLogoUrl(), activity.logoView, 0, 0, R.drawable.default_banner);
        activity.updateData(activity.adapter, activity.shopInfo.getGoodsAdvertisingList());
    }
}
