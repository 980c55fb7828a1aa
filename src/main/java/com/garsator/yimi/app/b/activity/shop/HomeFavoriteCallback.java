/*
 * Finishes the favorite toggle started by HomeFavoriteClickListener: the toast reflects the state
 * before the request, then isFav flips and the checked state of btnFav follows it.
 */
package com.garsator.yimi.app.b.activity.shop;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;

class HomeFavoriteCallback extends ResultCallback {
    final HomeFavoriteClickListener parent;

    HomeFavoriteCallback(HomeFavoriteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(boolean success, Object datas) {
        if (parent.activity.isFav) {
            parent.activity.showToast("取消收藏成功！");
        } else {
            parent.activity.showToast("收藏成功！");
        }
        // Only success flips isFav, so after a failure both the flag and the button keep their
        // earlier state.
        parent.activity.isFav = !parent.activity.isFav;
        parent.activity.btnFav.setChecked(parent.activity.isFav);
        parent.activity.hideProgress();
    }

    @Override
    public void onFailure(boolean success, int resultCode, String message) {
        parent.activity.showToast(message);
        parent.activity.hideProgress();
    }
}
