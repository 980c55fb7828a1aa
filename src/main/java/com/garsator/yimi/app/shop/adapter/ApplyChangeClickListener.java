/*
 * Opens the exchange-application screen for one ordered item when its button is tapped. It passes
 * the item bean, plus the order code, order id and shop name read from the owning adapter's
 * package-private fields at click time, and the item's order-goods id as subOrderId.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.buyer.activity.order.ApplyChangeActivity;
import com.garsator.yimi.app.b.bean.NewOrderBean;

class ApplyChangeClickListener implements View.OnClickListener {

	final OrderGoodsAdapter adapter;
	final NewOrderBean.GoodBean bean;

	ApplyChangeClickListener(OrderGoodsAdapter adapter, NewOrderBean.GoodBean bean) {

		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// 跳转换货申请界面
		Intent goods = new Intent();
		goods.setClass(adapter.context,
				ApplyChangeActivity.class);
		goods.putExtra("good", bean);
		goods.putExtra("orderCode", adapter.orderCode);
		goods.putExtra("orderId", adapter.orderId);
		goods.putExtra("shopName", adapter.shopName);
		goods.putExtra("subOrderId",
				bean.getOrderGoodsId());
		adapter.context.startActivity(goods);
	}
}
