/*
 * Opens the buy picker for the tapped goods row: the GoodsBean at index i is shown in goodsPicker,
 * and a new GoodsBuyClickCallback bound to that bean replaces the confirm listener, so a
 * confirmation always uses the item selected most recently.
 */
package com.garsator.yimi.app.b.activity.shop;

import com.garsator.yimi.app.shop.adapter.GoodsListAdapter;
import com.garsator.yimi.app.b.bean.GoodsBean;

class GoodsItemClickListener implements GoodsListAdapter.OnItemSelectListener {
    final ShopGoodsListActivity activity;

    GoodsItemClickListener(ShopGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int i) {
        GoodsBean goods = (GoodsBean) activity.goodsListAdapter.getItem(i);
        activity.goodsPicker.show();
        activity.goodsPicker.setGoods(goods);
        activity.goodsPicker.setBuyConfirmListener(new GoodsBuyClickCallback(this, goods));
    }
}
