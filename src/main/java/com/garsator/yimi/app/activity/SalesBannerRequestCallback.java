/*
 * Parses the banner response for SalesActivity as a JSON object. With a picUrl field the banner
 * list is replaced by one BannerBean for that image, and without it the list is emptied. On
 * failure the list is left as it is; every path ends in showBanner.
 */
package com.garsator.yimi.app.activity;

import android.text.TextUtils;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garsator.yimi.app.b.bean.BannerBean;

class SalesBannerRequestCallback extends ResultCallback<String> {
    final SalesActivity activity;

    SalesBannerRequestCallback(SalesActivity salesActivity) {
        this.activity = salesActivity;
    }

    @Override
    public void onSuccess(boolean fromCache, String response) {
        JsonObject jsonObject = (new JsonParser()).parse(response).getAsJsonObject();
        if (jsonObject.has("picUrl")) {
            String picUrl = jsonObject.get("picUrl").getAsString();
            this.activity.banners.clear();
            String imageUrl;
            if (TextUtils.isEmpty(picUrl) || !picUrl.contains("#")) {
                imageUrl = picUrl;
            } else {
                // Only the text after the first '#' is kept, for example "a#b#c" gives "b#c"; a
                // value with no '#', or an empty one, is used whole.
                imageUrl = picUrl.substring(picUrl.indexOf("#") + 1, picUrl.length());
            }

            BannerBean bannerBean = new BannerBean("1", "1", imageUrl);
            // The list was just cleared, so after this add it holds exactly one banner.
            this.activity.banners.add(0, bannerBean);
            this.activity.showBanner();
        } else {
            this.activity.banners.clear();
            this.activity.showBanner();
        }

    }

    @Override
    public void onFailure(boolean fromCache, int code, String msg) {
        this.activity.showBanner();
    }
}
