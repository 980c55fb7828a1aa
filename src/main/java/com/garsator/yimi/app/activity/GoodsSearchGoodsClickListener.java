/*
 * Opens the activity's sharePopup for a tapped goods item: it loads the GoodsBean at that adapter
 * position and attaches a GoodsSearchOrderCallback bound to that same bean, so a confirmed
 * purchase orders the tapped item.
 */
package com.garsator.yimi.app.activity;

import com.garsator.yimi.app.shop.adapter.GoodsListAdapter;
import com.garsator.yimi.app.b.bean.GoodsBean;

class GoodsSearchGoodsClickListener implements GoodsListAdapter.OnItemSelectListener {
    final GoodsSearchActivity activity;

    GoodsSearchGoodsClickListener(GoodsSearchActivity goodsSearchActivity) {
        this.activity = goodsSearchActivity;
    }

    @Override
    public void onItemSelected(int position) {
        final GoodsBean bean = (GoodsBean) this.activity.goodsAdapter.getItem(position);
        this.activity.sharePopup.show();
        this.activity.sharePopup.setGoods(bean);
        this.activity.sharePopup.setBuyConfirmListener(new GoodsSearchOrderCallback(this, bean));
    }
}
