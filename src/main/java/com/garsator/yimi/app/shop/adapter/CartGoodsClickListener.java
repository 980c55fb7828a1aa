/*
 * Opens the goods detail screen for a tapped cart line, passing the line's goodsId as the
 * "goodsId" extra.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.activity.GoodsDetailActivity;

class CartGoodsClickListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;
    final int groupPosition;
    final int childPosition;

    CartGoodsClickListener(ShoppingCartAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,
                GoodsDetailActivity.class);
        // The goods is looked up by position at click time, so it reads whichever line sits at
        // those positions then.
        intent.putExtra("goodsId", adapter.getGoodsBean(groupPosition, childPosition).getGoodsId());
        adapter.context.startActivity(intent);
    }
}
