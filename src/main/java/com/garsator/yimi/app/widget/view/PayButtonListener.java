/*
 * Starts payment for the order shown in OrderPayView, choosing the route from payType.
 */
package com.garsator.yimi.app.widget.view;

import android.view.View;

import com.eldero.library_v3.view.CustomToast;
import com.garsator.yimi.app.buyer.activity.order.OrderDetailActivity;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.b.util.pay.alipay.PayUtil;

class PayButtonListener implements View.OnClickListener{
    final OrderPayView orderPay;

    PayButtonListener(OrderPayView orderPay) {
        this.orderPay = orderPay;
    }

    @Override
    public void onClick(View v) {
        // Calling equals on the literal keeps a null payType from throwing; a null or unmatched
        // value does nothing. "1" goes to Alipay through PayUtil, "0" first asks the server for
        // WeChat parameters, and "3" only shows a toast.
        if ("1".equals(orderPay.payType)) {
            // The context must be an OrderDetailActivity or this cast throws ClassCastException.
            // The amount and batch number come from the order set by showOrder.
            new PayUtil(((OrderDetailActivity)orderPay.context),new AlipayResultListener(this)).pay("","",orderPay.orderData.getTotal(), orderPay.orderData.getCurBatchNo(), "http://api.shop.example/alipay/callback.do");
        }
        else if ("0".equals(orderPay.payType)) {
            // WxPayRequestCallback receives the returned parameters and hands them to WxPayTool.
            orderPay.postRequest("http://api.shop.example/weixin/getweixinparmB.do", RequestConst.weixinPay(orderPay.orderData.getCurBatchNo()), new WxPayRequestCallback(this));
        }
        else if ("2".equals(orderPay.payType)) {

        }
        else if ("3".equals(orderPay.payType)) {
            CustomToast.makeText(orderPay.context,"").show();
        }
    }
}
