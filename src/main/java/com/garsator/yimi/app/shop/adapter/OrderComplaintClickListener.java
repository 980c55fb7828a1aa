/*
 * Opens ComplaintActivity for this order from the order list, passing the order code and an empty
 * customerServiceId.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.buyer.activity.order.ComplaintActivity;
import com.garsator.yimi.app.b.bean.NewOrderBean;

class OrderComplaintClickListener implements View.OnClickListener {
    final NewOrderAdapter adapter;
    final NewOrderBean bean;

    OrderComplaintClickListener(NewOrderAdapter adapter, NewOrderBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.context, ComplaintActivity.class);
        // An empty string is put rather than leaving the extra out, so the complaint screen reads
        // "" instead of null.
        intent.putExtra("customerServiceId", "");
        intent.putExtra("orderCode", this.bean.getOrderCode());
        this.adapter.context.startActivity(intent);
    }
}
