/*
 * Handles WeChat Pay outcomes for ConfirmOrderActivity. Error and cancel both schedule a failed
 * result with pay type "0". Success only posts the payment check for allOrderId and schedules no
 * result screen here.
 */
package com.garsator.yimi.app.activity;

import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.b.util.pay.WxPayTool;

class WxPayResultListener implements WxPayTool.OnWxpayListener {
    final ConfirmOrderActivity activity;

    WxPayResultListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.postRequest("http://api.store.example/weixin/checkWeixinPay.do", RequestConst.weixinPayConfirm(activity.allOrderId));

    }

    @Override
    public void onError() {
        activity.payDelayed("0", false, activity.submitBean);
    }

    @Override
    public void onCancel() {
        activity.payDelayed("0", false, activity.submitBean);
    }
}
