/*
 * Opens the buy dialog for a favourite chosen in the goods adapter. The dialog is reset, given the
 * goods and a new FavoriteOrderListener holding that same goods, then shown.
 */
package com.garsator.yimi.app.ui.fragment;

import com.garsator.yimi.app.shop.adapter.GoodsListAdapter;
import com.garsator.yimi.app.b.bean.GoodsBean;

class FavoriteBuyListener implements GoodsListAdapter.OnItemSelectListener {
    final FavoriteFragment fragment;

    FavoriteBuyListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        // The position is used as the adapter index exactly as received.
        GoodsBean goods = (GoodsBean) fragment.goodsAdapter.getItem(position);

        fragment.buyDialog.reset();
        fragment.buyDialog.setGoods(goods);
        // The order listener captures this goods object, so a later confirm builds its order from
        // the item chosen here.
        fragment.buyDialog.setBuyConfirmListener(new FavoriteOrderListener(this, goods));
        fragment.buyDialog.show();
    }
}
