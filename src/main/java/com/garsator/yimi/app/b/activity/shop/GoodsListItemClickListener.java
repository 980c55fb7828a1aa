/*
 * Opens GoodsDetailActivity for a tapped row of the goods list, passing that item's goods id.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.b.bean.GoodsBean;

class GoodsListItemClickListener implements AdapterView.OnItemClickListener {
    final ShopGoodsListActivity activity;

    GoodsListItemClickListener(ShopGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        // The list position also counts header views, so they are subtracted to get the adapter
        // index; with one header, position 3 maps to item 2.
        int i = position - activity.innerListView.getHeaderViewsCount();
        intent.putExtra("goodsId", ((GoodsBean) activity.goodsListAdapter.getItem(i)).getGoodsId());
        activity.startActivity(intent);
    }
}
