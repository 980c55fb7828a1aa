/*
 * Opens GoodsDetailActivity for a tapped favourite, passing that item's goods id under the goodsId
 * extra.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.b.bean.GoodsBean;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final FavoriteFragment fragment;

    FavoriteItemClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), GoodsDetailActivity.class);
        // The click position counts header views, so they are subtracted to reach the adapter
        // index. With one header, a tap at position 3 reads adapter item 2.
        int listPosition = position - fragment.listView.getHeaderViewsCount();
        intent.putExtra("goodsId", ((GoodsBean) fragment.goodsAdapter.getItem(listPosition)).getGoodsId());

        fragment.startActivity(intent);
    }
}
