/*
 * Opens the goods detail screen for a tapped list row, passing the goods id as the goodsId extra.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.b.bean.GoodsBean;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsFragment fragment;

     GoodsItemClickListener(GoodsFragment fragment) {
          this.fragment = fragment;
     }

     @Override
     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          Intent intent = new Intent(fragment.getActivity(), GoodsDetailActivity.class);
          // Header rows shift positions, so their count is removed before the adapter lookup: with
          // two headers, row 5 is adapter item 3.
          position = position - fragment.listView.getHeaderViewsCount();
          GoodsBean bean = (GoodsBean) fragment.goodsAdapter.getItem(position);
          intent.putExtra("goodsId", bean.getGoodsId());
          fragment.startActivity(intent);
     }
}
