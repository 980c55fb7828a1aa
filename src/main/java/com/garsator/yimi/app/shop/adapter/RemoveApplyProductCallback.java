/*
 * Handles the reply to the cancel-exchange request sent from an after-sales row. A 200 status
 * broadcasts a refresh of the exchange list. Whatever the status, it then closes the hosting
 * AfterSalesActivity's progress dialog and toasts the server's message.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;

import com.garsator.yimi.app.main.MyApplication;
import com.garsator.yimi.app.b.activity.aftersales.AfterSalesActivity;
import com.eldero.library_v3.view.CustomToast;

class RemoveApplyProductCallback implements com.eldero.library_v3.net.okhttp.HttpCallback{
    final ReturnChangeClickListener2 owner;

    RemoveApplyProductCallback(ReturnChangeClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onHttpResp(com.eldero.library_v3.net.okhttp.HttpResponse jsonHttpResponse) {
        if(200 == jsonHttpResponse.getCode()) {
            Intent intent = new Intent();
            intent.setAction("com.garsator.yimi.app.c.refreshChange");
            owner.adapter.localBroadcastManager.sendBroadcast(intent);
        }
        ((AfterSalesActivity)owner.adapter.context).dismissMessageDialog();
        CustomToast.makeText(MyApplication.getInstance().getApplicationContext(), jsonHttpResponse.getMessage()).show();
    }

    @Override
    public void onProgress(String tag, long progress, long total) {

    }
}
