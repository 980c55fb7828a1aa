/*
 * One object serves two steps. As the delete dialog's listener, confirm posts the order code and
 * passes itself as the request callback, so the server's answer comes back to onSuccess or
 * onFailure on this same instance. Success shows a toast, broadcasts the list-refresh action
 * locally and closes the detail page; failure only shows the message.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.view.dialog.DialogHelper;
import com.google.gson.JsonObject;

/**
 * Confirm listener of the detail page's delete dialog, and the callback of the delete request
 * it sends. A deleted order refreshes the order lists and closes the detail page.
 */
class DeleteOrderCallback extends ResultCallback implements DialogHelper.ConfirmCancelListener {
    final OrderDetailActivity activity;
    final String orderCode;

    DeleteOrderCallback(OrderDetailActivity activity, String orderCode) {
        this.activity = activity;
        this.orderCode = orderCode;
    }

    @Override
    public void confirm(String buttonName) {
        // Any button name other than "确认" sends nothing.
        if ("确认".equals(buttonName)) {
            JsonObject obj = new JsonObject();
            obj.addProperty("orderCode", orderCode);
            activity.postRequestWithCallback("http://service.store.example/order/deleteOrderByOrderCode", obj, this);
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onSuccess(boolean fromCache, Object data) {
        activity.showToast("订单删除成功!");
        // Receivers registered for this action through LocalBroadcastManager are told to reload
        // their lists before the page closes.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.garsator.yimi.app.b.refreshList"));
        activity.finish();
    }

    @Override
    public void onFailure(boolean fromCache, int code, String msg) {
        // On failure the page stays open and the server's message is shown.
        activity.showToast(msg);
    }
}
