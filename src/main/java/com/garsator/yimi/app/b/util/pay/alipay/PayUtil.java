/*
 * Adapts AliPayTool for batch payments. pay maps its arguments onto the shared tool and registers
 * itself as the listener, and the three callbacks forward to the caller's listener.
 */
package com.garsator.yimi.app.b.util.pay.alipay;

import android.app.Activity;

import com.garsator.yimi.app.b.util.pay.AliPayTool;

/**
 * 支付宝支付 for an order batch: pays through AliPayTool and hands its outcome to this listener.
 */
public class PayUtil implements AliPayTool.OnAlipayListener {
    private final Activity activity;
    private final OnAlipayListener listener;

    public PayUtil(Activity activity, OnAlipayListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void pay(String subject, String body, String price, String outTradeNo, String notifyUrl) {
        // Every field, the listener included, is set on each call, so nothing carries over from an
        // earlier payment made through the shared tool.
        AliPayTool.getInstance(activity).setProductName(subject).setProductInfo(body).setProductPrice(price)
                .setProductOrderId(outTradeNo).setAlipayNotifyUrl(notifyUrl).setOnAlipayListener(this).pay();
    }

    @Override
    public void onSuccess() {
        listener.onSuccess();
    }

    @Override
    public void onCancel(String resultInfo) {
        // The SDK's result text is not passed on; the caller learns only that the payment was
        // cancelled.
        listener.onCancel();
    }

    @Override
    public void onWait() {
        listener.onWait();
    }

    public interface OnAlipayListener {
        void onWait();

        void onSuccess();

        void onCancel();
    }
}
