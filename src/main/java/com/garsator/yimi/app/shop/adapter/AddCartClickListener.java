/*
 * Click handler for a goods row's add-to-cart icon. It hands the row's goods bean back to the
 * adapter, which opens the purchase dialog.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.garsator.yimi.app.b.bean.GoodsBean;

class AddCartClickListener implements View.OnClickListener{
    final GoodsAdapter adapter;
    final GoodsBean bean;

    AddCartClickListener(GoodsAdapter adapter, GoodsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.addToCart(bean);
    }
}
