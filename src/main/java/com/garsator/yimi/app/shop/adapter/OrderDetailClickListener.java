/*
 * Opens OrderDetailActivity for this order, copying its id, new-order flag, customer type and
 * customer state into the intent.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.buyer.activity.order.OrderDetailActivity;
import com.garsator.yimi.app.b.bean.NewOrderBean;

class OrderDetailClickListener implements View.OnClickListener {
    final NewOrderAdapter adapter;
    final NewOrderBean bean;

    OrderDetailClickListener(NewOrderAdapter adapter, NewOrderBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.context, OrderDetailActivity.class);
        // These four extras match those of ViewOrderDetailClickListener and
        // ViewOrderDetailAltClickListener. PayOrderClickListener also adds isPay, so here the
        // detail screen reads that extra's default.
        intent.putExtra("orderId", this.bean.getOrderId());
        intent.putExtra("isNewOrder", this.bean.getIsNewOrder());
        intent.putExtra("customerType", this.bean.getCustomerType());
        intent.putExtra("customerState", this.bean.getCustomerState());
        this.adapter.context.startActivity(intent);
    }
}
