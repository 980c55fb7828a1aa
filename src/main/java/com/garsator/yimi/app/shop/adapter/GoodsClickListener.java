/*
 * Opens GoodsDetailActivity for the tapped favorite, passing the goods id under the extra
 * "goodsId". It starts the activity from the adapter's context, so that context must be able to
 * launch activities.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.b.bean.GoodsBean;

class GoodsClickListener implements View.OnClickListener {
	final GoodFavariteAdapter adapter;
	final GoodsBean bean;

	GoodsClickListener(GoodFavariteAdapter adapter, GoodsBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, GoodsDetailActivity.class);
		intent.putExtra("goodsId", bean.getGoodsId());
		adapter.context.startActivity(intent);
	}
}
