/*
 * Opens the goods-detail screen for one ordered item, passing only its goods id. OrderGoodsAdapter
 * sets it on the whole row outside list mode, and the adapter's context starts the activity.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.b.bean.NewOrderBean;

class GoodsDetailClickListener implements View.OnClickListener {

	final OrderGoodsAdapter adapter;
	final NewOrderBean.GoodBean bean;

	GoodsDetailClickListener(OrderGoodsAdapter adapter, NewOrderBean.GoodBean bean) {

		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// 跳转商品详情界面， goodsId为商品ID
		Intent goods = new Intent();
		goods.setClass(adapter.context, GoodsDetailActivity.class);
		goods.putExtra("goodsId", bean.getGoodsId());
		adapter.context.startActivity(goods);
	}
}
