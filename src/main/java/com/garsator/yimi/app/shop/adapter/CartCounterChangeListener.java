/*
 * Reacts to a cart line's counter changing locally. It stores the new count on the goods,
 * recomputes that group's subtotal through the cart helper, then the adapter's totals, and
 * redraws.
 */
package com.garsator.yimi.app.shop.adapter;

import com.garsator.yimi.app.b.bean.ShoppingCartBean;
import com.garsator.yimi.app.widget.view.CounterView;

class CartCounterChangeListener implements CounterView.OnNumChangedListener {
    final ShoppingCartAdapter adapter;
    final ShoppingCartBean.GoodsListBean goods;
    final int groupPosition;

    CartCounterChangeListener(ShoppingCartAdapter adapter, ShoppingCartBean.GoodsListBean goods, int groupPosition) {
        this.adapter = adapter;
        this.goods = goods;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onNumChanged(int newNum) {
        // The count is written first so the subtotal below uses it. No server call is made on this
        // path.
        goods.setBuyNum(newNum);
        adapter.cartHelper.calculateGroupSubtotal(adapter.items, groupPosition);
        adapter.updateTotals();
        adapter.notifyDataSetChanged();
    }
}
