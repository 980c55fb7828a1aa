/*
 * Runs when an item's buy control is selected. It resets and shows the fragment's buy dialog for
 * that goods item, then installs a new ConfirmOrderCallback bound to it, so a confirmation always
 * uses the goods chosen last.
 */
package com.garsator.yimi.app.ui.fragment;

import com.garsator.yimi.app.shop.adapter.GoodsListAdapter;
import com.garsator.yimi.app.b.bean.GoodsBean;

class GoodsBuyListener implements GoodsListAdapter.OnItemSelectListener {
    final GoodsFragment fragment;

     GoodsBuyListener(GoodsFragment fragment) {
          this.fragment = fragment;
     }

     @Override
     public void onItemSelected(int pos) {
          final GoodsBean bean = (GoodsBean) fragment.goodsAdapter.getItem(pos);
          fragment.buyDialog.reset();
          fragment.buyDialog.show();

          fragment.buyDialog.setGoods(bean);
          fragment.buyDialog.setBuyConfirmListener(new ConfirmOrderCallback(this, bean));
     }
}
