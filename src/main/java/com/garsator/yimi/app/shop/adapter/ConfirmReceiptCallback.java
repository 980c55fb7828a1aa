/*
 * Handles the server reply to a confirm-receipt post. It toasts the reply message for every code,
 * then only on code 200 broadcasts the refresh-list action through the adapter's local broadcast
 * manager.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.view.CustomToast;
import com.garsator.yimi.app.main.MyApplication;

class ConfirmReceiptCallback implements HttpCallback {
    final ConfirmReceiptClickListener parent;

    ConfirmReceiptCallback(ConfirmReceiptClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onHttpResp(HttpResponse response) {
        // The toast uses the application context, not the adapter's context, and is shown for
        // failures as well as successes.
        CustomToast.makeText(MyApplication.getInstance().getApplicationContext(), response.getMessage()).show();
        if (200 == response.getCode()) {
            Intent intent = new Intent();
            intent.setAction("com.garsator.yimi.app.b.refreshList");
            this.parent.adapter.localBroadcastManager.sendBroadcast(intent);
        }
    }

    @Override
    public void onProgress(String id, long progress, long total) {
    }
}
