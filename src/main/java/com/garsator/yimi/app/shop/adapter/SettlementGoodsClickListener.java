/*
 * Opens goods detail for one child row of a grouped settlement list. It stores the group and child
 * positions, not the goods itself. The goods is looked up through the adapter at click time, so
 * the id comes from whatever data the adapter holds then.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.activity.GoodsDetailActivity;

class SettlementGoodsClickListener implements View.OnClickListener{
    final SettlementDetailAdapter adapter;
    final int groupPosition;
    final int childPosition;

    SettlementGoodsClickListener(SettlementDetailAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", adapter.getGoods(groupPosition, childPosition).getGoodsId());
        adapter.context.startActivity(intent);
    }
}
