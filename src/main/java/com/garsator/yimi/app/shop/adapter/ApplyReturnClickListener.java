/*
 * Builds the same extras as the exchange listener but opens the return-application screen: the
 * item bean, the adapter's order code, order id and shop name, and the item's order-goods id as
 * subOrderId.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.buyer.activity.order.ApplyReturnActivity;
import com.garsator.yimi.app.b.bean.NewOrderBean;

class ApplyReturnClickListener implements View.OnClickListener {

	final OrderGoodsAdapter adapter;
	final NewOrderBean.GoodBean bean;

	ApplyReturnClickListener(OrderGoodsAdapter adapter, NewOrderBean.GoodBean bean) {

		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// 跳转退货申请界面
		Intent goods = new Intent();
		goods.setClass(adapter.context,
				ApplyReturnActivity.class);
		goods.putExtra("good", bean);
		goods.putExtra("orderCode", adapter.orderCode);
		goods.putExtra("orderId", adapter.orderId);
		goods.putExtra("shopName", adapter.shopName);
		goods.putExtra("subOrderId",
				bean.getOrderGoodsId());
		adapter.context.startActivity(goods);
	}
}
