/*
 * Toggles the store favorite from the home screen: it posts userId and storeId and chooses the
 * cancel or the add endpoint from the current isFav.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.view.View;

import com.google.gson.JsonObject;

class HomeFavoriteClickListener implements View.OnClickListener {
    final ShopHomeActivity activity;

    HomeFavoriteClickListener(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showProgress();
        JsonObject param = new JsonObject();
        param.addProperty("userId", activity.userInfo.getUserid());
        // storeId comes from shopInfo, which HomeShopCallback assigns, so the id is taken from the
        // last loaded home data and turned into a string with + "".
        param.addProperty("storeId", activity.shopInfo.getStoreId() + "");
        String url = activity.isFav ? "http://api.store.example/cancelStoreCollection"
                : "http://api.store.example/storeCollection";
        activity.postRequestWithCallback(url, param, new HomeFavoriteCallback(this));
    }
}
