/*
 * Forwards a tap to the GoodsListAdapter's selection listener, using the row position fixed at
 * construction. When no listener is set, the tap is ignored.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

class GoodsItemClickListener implements View.OnClickListener {

	final GoodsListAdapter adapter;

	final int position;

	GoodsItemClickListener(GoodsListAdapter adapter, int position) {

		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		if ((adapter.listener) != null) {

			adapter.listener.onItemSelected(position);
		}

	}

}
