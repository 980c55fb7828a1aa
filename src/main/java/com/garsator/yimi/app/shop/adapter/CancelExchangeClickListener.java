/*
 * Cancels an item's pending exchange. It shows a progress dialog on the hosting
 * OrderDetailActivity, then posts the item's mediate code (sent as orderCode) and order-goods id
 * through the adapter's postUserRequest, which adds the user's token. CancelExchangeCallback
 * closes the dialog.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.google.gson.JsonObject;
import com.garsator.yimi.app.buyer.activity.order.OrderDetailActivity;
import com.garsator.yimi.app.b.bean.NewOrderBean;

class CancelExchangeClickListener implements View.OnClickListener {

	final OrderGoodsAdapter adapter;
	final NewOrderBean.GoodBean bean;

	CancelExchangeClickListener(OrderGoodsAdapter adapter, NewOrderBean.GoodBean bean) {

		this.adapter = adapter;
		this.bean = bean;
	}

	// 取消正在进行的换货申请
	@Override
	public void onClick(View v) {

		((OrderDetailActivity) adapter.context)
				.showMessageDialog("正在处理...");

		JsonObject content = new JsonObject();
		content.addProperty("orderCode", bean.getMediateCode());
		content.addProperty("orderGoodsId",
				bean.getOrderGoodsId());
		adapter.postUserRequest("http://api.example/removeApplyProduct", content,
				new CancelExchangeCallback(this));
	}

}
