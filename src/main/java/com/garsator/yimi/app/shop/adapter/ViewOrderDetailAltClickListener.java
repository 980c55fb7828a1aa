/*
 * Opens OrderDetailActivity for this order, copying its id, new-order flag, customer type and
 * customer state into the intent.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.buyer.activity.order.OrderDetailActivity;
import com.garsator.yimi.app.b.bean.NewOrderBean;

class ViewOrderDetailAltClickListener implements View.OnClickListener {
    final NewOrderAdapter adapter;
    final NewOrderBean bean;

    ViewOrderDetailAltClickListener(NewOrderAdapter adapter, NewOrderBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.context, OrderDetailActivity.class);
        // These are the same four extras that OrderDetailClickListener and
        // ViewOrderDetailClickListener put. isPay is not set, so the detail screen reads its
        // default.
        intent.putExtra("orderId", this.bean.getOrderId());
        intent.putExtra("isNewOrder", this.bean.getIsNewOrder());
        intent.putExtra("customerType", this.bean.getCustomerType());
        intent.putExtra("customerState", this.bean.getCustomerState());
        this.adapter.context.startActivity(intent);
    }
}
