/*
 * Cancels an item's pending return the same way the exchange listener cancels an exchange. It
 * shows a progress dialog on the OrderDetailActivity host, then posts the mediate code as
 * orderCode plus the order-goods id to the same endpoint, and CancelReturnCallback handles the
 * reply.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.google.gson.JsonObject;
import com.garsator.yimi.app.buyer.activity.order.OrderDetailActivity;
import com.garsator.yimi.app.b.bean.NewOrderBean;

class CancelReturnClickListener implements View.OnClickListener {

	final OrderGoodsAdapter adapter;
	final NewOrderBean.GoodBean bean;

	CancelReturnClickListener(OrderGoodsAdapter adapter, NewOrderBean.GoodBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	// 取消正在进行的退货申请
	@Override
	public void onClick(View v) {
		((OrderDetailActivity) adapter.context)
				.showMessageDialog("正在处理...");

		JsonObject content = new JsonObject();
		content.addProperty("orderCode", bean.getMediateCode());
		content.addProperty("orderGoodsId",
				bean.getOrderGoodsId());
		adapter.postUserRequest("http://api.example/removeApplyProduct", content,
				new CancelReturnCallback(this));
	}
}
