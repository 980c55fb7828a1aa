/*
 * Retry handler that GoodsListCallback sets after a failed first-page load; it rebinds the adapter
 * to goodsList and calls loadGoods with reload set to true.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.view.View;

class GoodsRetryClickListener implements View.OnClickListener {
    final GoodsListCallback parent;

    GoodsRetryClickListener(GoodsListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.goodsListAdapter.setItems(parent.activity.goodsList);
        parent.activity.loadGoods(true);
    }
}
