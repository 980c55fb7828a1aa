/*
 * Handles a button press in a cart line's quantity dialog. On "确认", if the counter differs from
 * the line's current count, it asks the adapter to set the line to the counter's value.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.eldero.library_v3.view.dialog.DialogHelper;
import com.garsator.yimi.app.b.bean.ShoppingCartBean;
import com.garsator.yimi.app.widget.view.CounterView;

class CartQuantityConfirmListener implements
        DialogHelper.CustomDialogListener {
    final ShoppingCartAdapter adapter;
    final CounterView counterView;
    final ShoppingCartBean.GoodsListBean goods;
    /**
     * position is handed to updateGoodsNumber as the group position.
     */
    final int position;

    CartQuantityConfirmListener(ShoppingCartAdapter adapter, CounterView counterView, ShoppingCartBean.GoodsListBean good, int position) {
        this.adapter = adapter;
        this.counterView = counterView;
        this.goods = good;
        this.position = position;
    }

    @Override
    public void onItemClick(String operText, View dialog) {
        if ("确认".equals(operText)
                && counterView.getNum() != goods.getBuyNum()) {
            adapter.updateGoodsNumber(goods, counterView.getNum(), position);
        }
    }

    @Override
    public void onConfirm() {

    }
}
