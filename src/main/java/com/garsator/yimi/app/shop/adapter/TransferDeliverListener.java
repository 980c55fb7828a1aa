/*
 * Posts a deliver-goods status update for one transfer order through its TransferAdapter. The JSON
 * body carries the order code and the order goods id, and DeliverResponseCallback handles the
 * reply.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.google.gson.JsonObject;
import com.garsator.yimi.app.b.bean.TransferBean;

class TransferDeliverListener implements View.OnClickListener {

    TransferAdapter adapter;
    TransferBean bean;

    TransferDeliverListener(TransferAdapter adapter, TransferBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        JsonObject para = new JsonObject();
        para.addProperty("orderCode", bean.getOrderCode());
        para.addProperty("orderGoodsId", bean.getOrderGoodsId());
        // The callback keeps this listener so that it can reach the adapter's listener after a
        // successful reply.
        adapter.postRequest("http://api.shop.example/order/updateStatusDeliverGoods", para,
                new DeliverResponseCallback(this));
    }
}
