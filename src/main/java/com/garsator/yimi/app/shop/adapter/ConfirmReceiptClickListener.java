/*
 * On click, posts a JSON body holding this order's code to the confirm-receipt endpoint through
 * the adapter; ConfirmReceiptCallback handles the reply.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.google.gson.JsonObject;
import com.garsator.yimi.app.b.bean.NewOrderBean;

class ConfirmReceiptClickListener implements View.OnClickListener {
    final NewOrderAdapter adapter;
    final NewOrderBean bean;

    ConfirmReceiptClickListener(NewOrderAdapter adapter, NewOrderBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        JsonObject json = new JsonObject();
        // orderCode is the only field sent, and the post goes out right away with no confirm step.
        json.addProperty("orderCode", this.bean.getOrderCode());
        this.adapter.postJson("http://service.store.example/customerOrder/affirmOrderReceiving", json, new ConfirmReceiptCallback(this));
    }
}
