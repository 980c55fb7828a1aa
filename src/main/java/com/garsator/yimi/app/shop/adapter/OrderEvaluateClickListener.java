/*
 * Opens EvaluateActivity for this order, tagging the source as orderList and passing both the
 * order id and the whole order bean.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.buyer.activity.order.EvaluateActivity;
import com.garsator.yimi.app.b.bean.NewOrderBean;

class OrderEvaluateClickListener implements View.OnClickListener {
    final NewOrderAdapter adapter;
    final NewOrderBean bean;

    OrderEvaluateClickListener(NewOrderAdapter adapter, NewOrderBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.context, EvaluateActivity.class);
        intent.putExtra("source", "orderList");
        intent.putExtra("orderId", this.bean.getOrderId());
        // Putting the bean as an extra needs NewOrderBean to be Serializable or Parcelable.
        intent.putExtra("order", this.bean);
        this.adapter.context.startActivity(intent);
    }
}
