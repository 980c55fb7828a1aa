/*
 * Handles the reply to a return request made from an after-sales row, closing the hosting
 * AfterSalesActivity's progress dialog on every path. Within a 200 reply, the data's "result"
 * field decides the outcome. "0" counts as success and only refreshes the return list, while any
 * other or missing result also refreshes it and additionally toasts the server's message.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.MyApplication;
import com.garsator.yimi.app.b.activity.aftersales.AfterSalesActivity;
import com.eldero.library_v3.view.CustomToast;

class ReturnApplyCallback implements com.eldero.library_v3.net.okhttp.HttpCallback{
    final ReturnChangeClickListener owner;

    ReturnApplyCallback(ReturnChangeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onHttpResp(com.eldero.library_v3.net.okhttp.HttpResponse jsonHttpResponse) {
        // Only a 200 status refreshes the list. Any other status closes the dialog and toasts the
        // message.
        if (200 == jsonHttpResponse.getCode()) {
            // Assumes a 200 reply carries a JSON object as data, and reads the result as a string.
            // For example, "0" succeeds without a toast, while "1" or an absent field falls to the
            // branch that toasts.
            JsonObject object = jsonHttpResponse.getData().getAsJsonObject();
            if (object.has("result") && !TextUtils.isEmpty(object.get("result").getAsString()) && "0".equals
                    (object.get("result").getAsString())) {
                ((AfterSalesActivity) owner.adapter.context).dismissMessageDialog();
                Intent intent = new Intent();
                intent.setAction("com.garsator.yimi.app.c.refreshReturn");
                owner.adapter.localBroadcastManager.sendBroadcast(intent);
            } else {
                Intent intent = new Intent();
                intent.setAction("com.garsator.yimi.app.c.refreshReturn");
                owner.adapter.localBroadcastManager.sendBroadcast(intent);
                ((AfterSalesActivity) owner.adapter.context).dismissMessageDialog();
                CustomToast.makeText(MyApplication.getInstance().getApplicationContext(), jsonHttpResponse.getMessage()).show();
            }
        } else {
            ((AfterSalesActivity) owner.adapter.context).dismissMessageDialog();
            CustomToast.makeText(MyApplication.getInstance().getApplicationContext(), jsonHttpResponse.getMessage()).show();
        }
    }

    @Override
    public void onProgress(String tag, long progress, long total) {

    }
}
