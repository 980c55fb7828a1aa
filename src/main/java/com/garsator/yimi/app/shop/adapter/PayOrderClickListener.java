/*
 * Opens OrderDetailActivity for this order in pay mode. It sends the same id, new-order flag,
 * customer type and customer state extras as the detail listeners, plus isPay.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.buyer.activity.order.OrderDetailActivity;
import com.garsator.yimi.app.b.bean.NewOrderBean;

class PayOrderClickListener implements View.OnClickListener {
    final NewOrderAdapter adapter;
    final NewOrderBean bean;

    PayOrderClickListener(NewOrderAdapter adapter, NewOrderBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.context, OrderDetailActivity.class);
        intent.putExtra("orderId", this.bean.getOrderId());
        intent.putExtra("isNewOrder", this.bean.getIsNewOrder());
        intent.putExtra("customerType", this.bean.getCustomerType());
        intent.putExtra("customerState", this.bean.getCustomerState());
        // isPay set to true is the only difference from OrderDetailClickListener.
        intent.putExtra("isPay", true);
        this.adapter.context.startActivity(intent);
    }
}
