/*
 * Receives the share outcome for the goods-detail screen and shows a success, failure or cancel
 * toast. A successful share also posts an empty JSON request when the user's first-share flag is
 * "0".
 */
package com.garsator.yimi.app.buyer.fragment.goods;

import com.google.gson.JsonObject;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 商品分享监听
 *
 */
class GoodsShareListener implements UMShareListener {
    final GoodsDetailFragment fragment;

    GoodsShareListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        fragment.showToast("分享成功");
        // The constant comes first in the comparison, so a null flag counts as not "0" and sends
        // nothing.
        if ("0".equals(UserInfo.getInstance().getFirstShare())) {
            fragment.postRequest("http://api.shop.example/shareFirst", new JsonObject());
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) { fragment.showToast("分享失败"); }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        fragment.showToast("分享取消");
    }
}
