/*
 * Handles the add-to-cart result for the order detail screen. On success it sends a local AddGoods
 * broadcast and may show a toast; on failure it shows the server message as a toast.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.content.Intent;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.view.CustomToast;

class AddToCartCallback extends ResultCallback {
    final OrderDetailActivity activity;
    /**
     * When false, success is signalled only by the broadcast, with no toast shown.
     */
    final boolean showToast;

    AddToCartCallback(OrderDetailActivity activity, boolean showToast) {
        super();
        this.activity = activity;
        this.showToast = showToast;
    }

    @Override
    public void onSuccess(boolean success, Object data) {
        Intent intent = new Intent();
        intent.setAction("com.garsator.yimi.app.b.AddGoods");
        activity.localBroadcastManager.sendBroadcast(intent);
        if (showToast) {
            CustomToast.makeText(activity,
                    "加入购物车成功！").show();
        }
    }

    @Override
    public void onFailure(boolean success, int errorCode, String message) {
        // The message is shown exactly as the request layer passes it.
        CustomToast.makeText(activity, message).show();
    }
}
