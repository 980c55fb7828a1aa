/*
 * Handles the reply to the deliver-goods request sent by TransferDeliverListener. On HTTP code 200
 * it shows a toast and calls onAction on the owning TransferAdapter's listener; on any other code
 * it shows the server's message instead.
 */
package com.garsator.yimi.app.shop.adapter;

import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.view.CustomToast;
import com.garsator.yimi.app.main.MyApplication;

class DeliverResponseCallback implements HttpCallback {

    TransferDeliverListener parent;

    DeliverResponseCallback(TransferDeliverListener listener) {
        parent = listener;
    }

    @Override
    public void onHttpResp(HttpResponse hr) {
        // Any code other than 200 counts as failure, and the adapter's listener is not called.
        if (hr.getCode() == 200) {
            CustomToast.makeText(MyApplication.getInstance()
                 .getApplicationContext(), "").show();
            if (parent.adapter.listener != null) {
                parent.adapter.listener.onAction();
            }
        } else {
            CustomToast.makeText(MyApplication.getInstance()
                 .getApplicationContext(), hr.getMessage()).show();
        }
    }

    /**
     * No progress handling is done for this request.
     */
    @Override
    public void onProgress(String url, long cur, long total) {
    }
}
