/*
 * Handles the delete-order reply for a DeleteOrderConfirmListener. Success toasts a fixed message
 * and broadcasts the refresh-list action; failure toasts the server message.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.view.CustomToast;

class DeleteOrderCallback extends ResultCallback {
    /**
     * Gives access to the adapter's context and local broadcast manager.
     */
    final DeleteOrderConfirmListener parent;

    DeleteOrderCallback(DeleteOrderConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(boolean success, Object obj) {
        CustomToast.makeText(this.parent.adapter.context, "订单删除成功!").show();
        Intent intent = new Intent();
        intent.setAction("com.garsator.yimi.app.b.refreshList");
        this.parent.adapter.localBroadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onFailure(boolean success, int code, String msg) {
        CustomToast.makeText(this.parent.adapter.context, msg).show();
    }
}
