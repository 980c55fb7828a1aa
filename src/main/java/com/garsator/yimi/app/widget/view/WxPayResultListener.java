/*
 * Handles the WeChat payment outcome and reaches the OrderPayView through two outer links. Success
 * shows a toast, posts the payment confirmation for the current batch number and notifies the
 * optional BackListener. Error and cancel only show a toast and never call the dialog's listener,
 * unlike the cancel handler in AlipayResultListener.
 */
package com.garsator.yimi.app.widget.view;

import com.eldero.library_v3.view.CustomToast;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.b.util.pay.WxPayTool;

class WxPayResultListener implements WxPayTool.OnWxpayListener{
    final WxPayRequestCallback outer;

    WxPayResultListener(WxPayRequestCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess() {
        CustomToast.makeText(outer.outer.orderPay.context,"").show();
        // The confirmation response goes to WxPayConfirmCallback; back() runs without waiting for
        // it.
        outer.outer.orderPay.postRequest("",
                RequestConst.weixinPayConfirm(outer.outer.orderPay.orderData.getCurBatchNo()), new WxPayConfirmCallback(this));
        if(outer.outer.orderPay.callback != null) {
            outer.outer.orderPay.callback.back();
        }
    }

    @Override
    public void onError() {
        CustomToast.makeText(outer.outer.orderPay.context,"").show();
    }

    @Override
    public void onCancel() {
        CustomToast.makeText(outer.outer.orderPay.context,"").show();
    }
}
