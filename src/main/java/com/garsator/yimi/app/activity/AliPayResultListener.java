/*
 * Handles Alipay outcomes for ConfirmOrderActivity. On success it posts the pay-status
 * confirmation for allOrderId and then schedules a successful result with pay type "1". On cancel
 * it schedules a failed result with the same pay type.
 */
package com.garsator.yimi.app.activity;

import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.b.util.pay.AliPayTool;

class AliPayResultListener implements AliPayTool.OnAlipayListener {
    final ConfirmOrderActivity activity;

    AliPayResultListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.postRequest("http://api.store.example/alipay/setPayStatus.do", RequestConst.weixinPayConfirm(activity.allOrderId));
        activity.payDelayed("1", true, activity.submitBean);
    }

    @Override
    public void onCancel(String resultInfo) {
        activity.payDelayed("1", false, activity.submitBean);
    }

    @Override
    public void onWait() {
    }
}
