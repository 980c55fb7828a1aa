/*
 * Handles the button on one return row and picks the action from the button's current text. "退货"
 * opens ApplyReturnActivity with the first goods line and its order details. "取消退货" shows a
 * processing dialog on the host AfterSalesActivity and posts a cancel request whose reply goes to
 * ReturnApplyCallback. Any other text does nothing.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.garsator.yimi.app.b.activity.aftersales.AfterSalesActivity;
import com.garsator.yimi.app.buyer.activity.order.ApplyReturnActivity;
import com.garsator.yimi.app.b.bean.NewOrderBean;
import com.garsator.yimi.app.b.bean.ReturnChangeBean;

import java.io.Serializable;

class ReturnChangeClickListener implements View.OnClickListener {
    final ReturnChangeAdapter adapter;
    final ReturnChangeAdapter.MyViewHolder viewHolder;
    final ReturnChangeBean bean;

    ReturnChangeClickListener(ReturnChangeAdapter adapter, ReturnChangeAdapter.MyViewHolder viewHolder, ReturnChangeBean bean) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The text already set on tvReturn serves as the row's state, so one listener covers both
        // actions.
        if ("退货".equals(this.viewHolder.tvReturn.getText().toString())) {
            Intent intent = new Intent();
            intent.setClass(this.adapter.context, ApplyReturnActivity.class);
            // Only the first goods line is used, and an empty goods list throws here.
            intent.putExtra("good", (Serializable) this.bean.getGoodList().get(0));
            intent.putExtra("orderCode", this.bean.getOrderCode());
            intent.putExtra("orderId", this.bean.getOrderId());
            // The receipt address is sent under the key shopName.
            intent.putExtra("shopName", this.bean.getReceiptAddress());
            intent.putExtra("subOrderId", ((NewOrderBean.GoodBean) this.bean.getGoodList().get(0)).getOrderGoodsId());
            intent.putExtra("from", "aftersale");
            this.adapter.context.startActivity(intent);
        } else if ("取消退货".equals(this.viewHolder.tvReturn.getText().toString())) {
            ((AfterSalesActivity) this.adapter.context).showMessageDialog("正在处理...");
            JsonObject json = new JsonObject();
            json.addProperty("orderCode", this.bean.getOrderCode());
            // An empty or null goods id is sent as "", so the key is always present.
            json.addProperty("orderGoodsId", TextUtils.isEmpty(this.bean.getOrderGoodsId()) ? "" : this.bean.getOrderGoodsId());
            this.adapter.postRequest("http://service.store.example/removeApplyProduct", json, new ReturnApplyCallback(this));
        }
    }
}
