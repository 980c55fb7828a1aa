/*
 * Receives the server response to the confirmation that WxPayResultListener posts after a
 * successful payment; both handlers have empty bodies, so the response and any progress updates
 * are discarded.
 */
package com.garsator.yimi.app.widget.view;

import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.net.okhttp.HttpResponse;

class WxPayConfirmCallback implements HttpCallback{
    final WxPayResultListener outer;

    WxPayConfirmCallback(WxPayResultListener outer) {
        this.outer = outer;
    }

    @Override
    public void onHttpResp(HttpResponse resp) {

    }

    @Override
    public void onProgress(String url, long len, long total) {

    }
}
