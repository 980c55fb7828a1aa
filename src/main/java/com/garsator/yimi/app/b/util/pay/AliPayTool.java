/*
 * Keeps one shared payment helper that callers configure through chained setters and then start
 * with pay. pay turns the stored fields into the request string, copies the current activity and
 * listener, and runs the blocking SDK call on a new thread. It then switches back to the UI thread
 * before calling the listener. Because the instance is shared, each field keeps its value from the
 * last payment until it is set again.
 */
package com.garsator.yimi.app.b.util.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 支付宝支付: builds the order from the product fields, pays through the Alipay SDK off the main thread
 * and reports "9000" as success, "8000" as waiting for confirmation, anything else as cancelled.
 */
public class AliPayTool {
    private static AliPayTool instance;

    private Activity activity;
    private String productName;
    private String productInfo;
    private String productOrderId;
    private String productPrice;
    private String alipayNotifyUrl;
    private OnAlipayListener onAlipayListener;

    public static AliPayTool getInstance(Activity activity) {
        if (instance == null) {
            instance = new AliPayTool();
        }
        // Replaced on every call, so the latest caller's activity is the one pay uses.
        instance.activity = activity;
        return instance;
    }

    public AliPayTool setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public AliPayTool setProductInfo(String productInfo) {
        this.productInfo = productInfo;
        return this;
    }

    public AliPayTool setProductOrderId(String productOrderId) {
        this.productOrderId = productOrderId;
        return this;
    }

    public AliPayTool setProductPrice(String productPrice) {
        this.productPrice = productPrice;
        return this;
    }

    public AliPayTool setAlipayNotifyUrl(String alipayNotifyUrl) {
        this.alipayNotifyUrl = alipayNotifyUrl;
        return this;
    }

    public AliPayTool setOnAlipayListener(OnAlipayListener onAlipayListener) {
        this.onAlipayListener = onAlipayListener;
        return this;
    }

    public void pay() {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", productOrderId);
        biz.addProperty("total_amount", productPrice);
        biz.addProperty("subject", productName);
        biz.addProperty("body", productInfo);
        // Fixed product code, sent with every order.
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        // Example: order "B1" at "12.50" gives
        // biz_content={"out_trade_no":"B1","total_amount":"12.50",...}&charset=utf-8&method=alipay.trade.app.pay&notify_url=...&version=1.0.
        final String orderInfo = "biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&notify_url="
                + alipayNotifyUrl + "&version=1.0";
        // Captured before the thread starts, so a later getInstance or setter call cannot redirect
        // this payment's result.
        final Activity payActivity = activity;
        final OnAlipayListener listener = onAlipayListener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes in Alipay, hence the worker thread; true
                // lets the SDK show its loading view.
                final Map<String, String> result = new PayTask(payActivity).payV2(orderInfo, true);
                payActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String status = result.get("resultStatus");
                        if ("9000".equals(status)) {
                            listener.onSuccess();
                        } else if ("8000".equals(status)) {
                            listener.onWait();
                        } else {
                            // result carries the SDK's message text for the failure or
                            // cancellation.
                            listener.onCancel(result.get("result"));
                        }
                    }
                });
            }
        }).start();
    }

    public interface OnAlipayListener {
        void onSuccess();

        void onCancel(String resultInfo);

        void onWait();
    }
}
