/*
 * Opens a clicked same-kind item in a new goods-detail screen and finishes the current activity,
 * so detail pages replace one another instead of stacking.
 */
package com.garsator.yimi.app.buyer.fragment.goods;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.b.bean.SameKindBean;

import java.util.List;

class SameKindItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsDetailFragment fragment;
    final List items;

    SameKindItemClickListener(GoodsDetailFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent(fragment.getActivity(), GoodsDetailActivity.class);
        // position indexes items directly, so items must hold SameKindBean rows in the adapter's
        // order.
        intent.putExtra("goodsId", ((SameKindBean)items.get(position)).goodsId);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }
}
