/*
 * Handles the exchange button of an after-sales row, choosing the action from the button's current
 * label rather than from the bean. The "换货" label opens the apply-exchange screen for the order's
 * first goods entry. The "取消换货" label shows a progress dialog and posts a cancel request answered
 * by RemoveApplyProductCallback. Any other label does nothing.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.garsator.yimi.app.b.activity.aftersales.AfterSalesActivity;
import com.garsator.yimi.app.buyer.activity.order.ApplyChangeActivity;
import com.garsator.yimi.app.b.bean.NewOrderBean;
import com.garsator.yimi.app.b.bean.ReturnChangeBean;

import java.io.Serializable;

class ReturnChangeClickListener2 implements View.OnClickListener{
    final ReturnChangeAdapter adapter;
    final ReturnChangeAdapter.MyViewHolder holder;
    final ReturnChangeBean bean;

    ReturnChangeClickListener2(ReturnChangeAdapter adapter, ReturnChangeAdapter.MyViewHolder holder, ReturnChangeBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if("换货".equals(holder.tvChange.getText().toString())) {
            Intent intent = new Intent();
            intent.setClass(adapter.context, ApplyChangeActivity.class);
            // Only the first goods entry is passed, so the list must hold at least one item, and
            // that item must be a NewOrderBean.GoodBean for the cast below. The receipt address is
            // sent under the "shopName" key.
            intent.putExtra("good", (Serializable) bean.getGoodList().get(0));
            intent.putExtra("orderCode", bean.getOrderCode());
            intent.putExtra("orderId", bean.getOrderId());
            intent.putExtra("shopName", bean.getReceiptAddress());
            intent.putExtra("subOrderId", ((NewOrderBean.GoodBean) bean.getGoodList().get(0)).getOrderGoodsId());
            intent.putExtra("from", "aftersale");
            adapter.context.startActivity(intent);
        } else if("取消换货".equals(holder.tvChange.getText().toString())) {
            ((AfterSalesActivity)adapter.context).showMessageDialog("正在处理...");
            JsonObject object = new JsonObject();
            object.addProperty("orderCode", bean.getOrderCode());
            // A missing order goods id is sent as an empty string rather than left out.
            object.addProperty("orderGoodsId", TextUtils.isEmpty(bean.getOrderGoodsId())?"":bean.getOrderGoodsId());
            adapter.postRequest("http://api.shop.example/removeApplyProduct", object, new RemoveApplyProductCallback(this));
        }
    }
}
