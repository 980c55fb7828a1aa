/*
 * Opens the logistics screen for one ordered item, passing only its order-goods id.
 * OrderGoodsAdapter attaches it to the first button of every row, and that button's visibility
 * depends on the order status.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.buyer.activity.order.LogisticsActivity;
import com.garsator.yimi.app.b.bean.NewOrderBean;

class LogisticsClickListener implements View.OnClickListener {

	final OrderGoodsAdapter adapter;
	final NewOrderBean.GoodBean bean;

	LogisticsClickListener(OrderGoodsAdapter adapter, NewOrderBean.GoodBean bean) {

		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// 跳转查看物流界面
		Intent orderId = new Intent();
		orderId.setClass(adapter.context,
				LogisticsActivity.class);
		orderId.putExtra("orderGoodsId", bean.getOrderGoodsId());
		adapter.context.startActivity(orderId);
	}
}
