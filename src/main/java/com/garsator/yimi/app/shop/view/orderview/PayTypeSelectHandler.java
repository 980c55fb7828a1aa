/*
 * Receives the PayWayDialog choice for COCommonOrderView, storing the payment code on its
 * orderBean and showing the name in payTypeView, which getPayType later maps back to a code.
 */
package com.garsator.yimi.app.shop.view.orderview;

/**
 * @description: 支付方式选择回调, 保存支付类型并显示其名称
 */
class PayTypeSelectHandler implements PayWayDialog.OnPayWaySelectListener {
    final COCommonOrderView orderView;

    PayTypeSelectHandler(COCommonOrderView cocommonorderview) {
        super();
        orderView = cocommonorderview;
    }

    @Override
    public void onPaySelected(String payTypeName, String payType) {
        orderView.orderBean.payType = payType;
        orderView.payTypeView.setText(payTypeName);
    }
}
