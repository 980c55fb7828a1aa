/*
 * Handles the reply to one add-to-cart request. On success it broadcasts the goods-added action
 * through the adapter's local broadcast manager and, if asked to, shows a success toast. On
 * failure it shows the server message.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.view.CustomToast;

class AddToCartCallback extends ResultCallback {
    final NewOrderAdapter adapter;
    /**
     * When false, a success produces only the broadcast, with no toast.
     */
    final boolean showToast;

    AddToCartCallback(NewOrderAdapter adapter, boolean showToast) {
        this.adapter = adapter;
        this.showToast = showToast;
    }

    @Override
    public void onSuccess(boolean success, Object obj) {
        Intent intent = new Intent();
        intent.setAction("com.garsator.yimi.app.b.AddGoods");
        // The broadcast is sent on every success, whether or not a toast follows.
        this.adapter.localBroadcastManager.sendBroadcast(intent);
        if (this.showToast) {
            CustomToast.makeText(this.adapter.context, "加入购物车成功！").show();
        }
    }

    @Override
    public void onFailure(boolean success, int code, String msg) {
        CustomToast.makeText(this.adapter.context, msg).show();
    }
}
