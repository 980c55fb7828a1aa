/*
 * A long press on a favorite opens a confirm dialog with a cancel button and one confirm button.
 * The DeleteConfirmListener it creates reads this listener's adapter and bean to send the removal
 * request.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.eldero.library_v3.view.dialog.DialogHelper;
import com.garsator.yimi.app.b.bean.GoodsBean;

class GoodsLongClickListener implements View.OnLongClickListener {
	final GoodFavariteAdapter adapter;
	final GoodsBean bean;

	GoodsLongClickListener(GoodFavariteAdapter adapter, GoodsBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public boolean onLongClick(View v) {
		DialogHelper.showConfirmDialog(adapter.context, 0, null, "您确定要删除这个商品吗？", "取消",
			new String[]{"确认"}, new DeleteConfirmListener(this));
		// Returning false reports the long press as not consumed.
		return false;
	}

}
