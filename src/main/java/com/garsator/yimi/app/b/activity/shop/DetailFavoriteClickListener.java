/*
 * Toggles the store favorite from the detail screen: it shows progress, posts userId and storeId,
 * and leaves hiding progress and flipping isFav to DetailFavoriteCallback.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.view.View;

import com.google.gson.JsonObject;

class DetailFavoriteClickListener implements View.OnClickListener {
    final ShopHomeDetailActivity activity;

    DetailFavoriteClickListener(ShopHomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showProgress();
        JsonObject param = new JsonObject();
        param.addProperty("userId", activity.userInfo.getUserid());
        param.addProperty("storeId", activity.storeId);
        // isFav is read before any response arrives: true picks the cancel endpoint, false the add
        // endpoint.
        String url = activity.isFav ? "http://api.store.example/cancelStoreCollection"
                : "http://api.store.example/storeCollection";
        activity.postRequestWithCallback(url, param, new DetailFavoriteCallback(this));
    }
}
