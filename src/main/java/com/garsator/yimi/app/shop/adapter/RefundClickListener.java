/*
 * Opens RefundActivity for this order from the order list, passing the whole order bean, its id
 * and the source tag orderList.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.buyer.activity.order.RefundActivity;
import com.garsator.yimi.app.b.bean.NewOrderBean;

class RefundClickListener implements View.OnClickListener {
    final NewOrderAdapter adapter;
    final NewOrderBean bean;

    RefundClickListener(NewOrderAdapter adapter, NewOrderBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.context, RefundActivity.class);
        // Putting the bean as an extra needs NewOrderBean to be Serializable or Parcelable.
        intent.putExtra("order", this.bean);
        intent.putExtra("orderId", this.bean.getOrderId());
        intent.putExtra("source", "orderList");
        this.adapter.context.startActivity(intent);
    }
}
