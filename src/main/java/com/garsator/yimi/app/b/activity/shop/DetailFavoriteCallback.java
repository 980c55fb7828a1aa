/*
 * Receives the favorite or unfavorite response started by DetailFavoriteClickListener and updates
 * the detail screen's isFav flag, favorite button background and progress indicator.
 */
package com.garsator.yimi.app.b.activity.shop;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.main.R;

class DetailFavoriteCallback extends ResultCallback {
    final DetailFavoriteClickListener parent;

    DetailFavoriteCallback(DetailFavoriteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(boolean success, Object datas) {
        // isFav still holds the state from before the request, so true here means the cancel call
        // succeeded; the selector background is restored to show the store as not favorited.
        if (parent.activity.isFav) {
            parent.activity.showToast("取消收藏成功！");
            parent.activity.btnFav.setBackgroundResource(R.drawable.btn_radius_selector);
        } else {
            parent.activity.showToast("收藏成功！");
            parent.activity.btnFav.setBackgroundResource(R.drawable.btn_radius_disabled);
        }
        // The flag flips only on success, so after a failure isFav is unchanged and the next tap
        // sends the same request again.
        parent.activity.isFav = !parent.activity.isFav;
        parent.activity.hideProgress();
    }

    @Override
    public void onFailure(boolean success, int resultCode, String message) {
        parent.activity.showToast(message);
        parent.activity.hideProgress();
    }
}
