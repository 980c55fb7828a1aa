/*
 * Passes the server reply carrying WeChat payment parameters to WxPayTool, which runs the payment
 * and reports the outcome to a WxPayResultListener.
 */
package com.garsator.yimi.app.widget.view;

import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.buyer.activity.order.OrderDetailActivity;
import com.garsator.yimi.app.b.util.pay.WxPayTool;

class WxPayRequestCallback implements HttpCallback{
    final PayButtonListener outer;

    WxPayRequestCallback(PayButtonListener outer) {
        this.outer = outer;
    }

    @Override
    public void onHttpResp(HttpResponse resp) {
        // Gson's getAsJsonObject throws IllegalStateException if the data is not a JSON object,
        // and the context cast below requires an OrderDetailActivity.
        JsonObject json = resp.getData().getAsJsonObject();
        WxPayTool.getInstance((OrderDetailActivity)outer.orderPay.context).setOnWxpayListener(new WxPayResultListener(this)).pay(json);
    }

    @Override
    public void onProgress(String url, long len, long total) {

    }
}
