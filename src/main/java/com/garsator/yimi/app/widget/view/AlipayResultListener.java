/*
 * Reacts to the Alipay outcome started by PayButtonListener and reaches the OrderPayView through
 * its outer listener. On success it shows a toast, posts the payment confirmation for the order's
 * current batch number and notifies the view's optional BackListener. On cancel it notifies the
 * listener and then shows a toast.
 */
package com.garsator.yimi.app.widget.view;

import com.eldero.library_v3.view.CustomToast;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.b.util.pay.alipay.PayUtil;

class AlipayResultListener implements PayUtil.OnAlipayListener{
    final PayButtonListener outer;

    AlipayResultListener(PayButtonListener outer) {
        this.outer = outer;
    }

    @Override
    public void onWait() {

    }

    @Override
    public void onSuccess() {
        CustomToast.makeText(outer.orderPay.context,"").show();
        // back() runs right after the confirmation request is posted, not after its response
        // arrives; PayConfirmCallback receives that response.
        outer.orderPay.postRequest("", RequestConst.weixinPayConfirm(outer.orderPay.orderData.getCurBatchNo()), new PayConfirmCallback(this));
        if(outer.orderPay.callback != null) {
            outer.orderPay.callback.back();
        }
    }

    @Override
    public void onCancel() {
        if(outer.orderPay.callback != null) {
            outer.orderPay.callback.back();
        }
        CustomToast.makeText(outer.orderPay.context,"").show();
    }
}
