/*
 * Applies a choice from the sales sort dropdown: it records the selected index, relabels rbSales
 * with that item's text, closes the popup and reloads with the new order.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.view.View;
import android.widget.AdapterView;

class GoodsSortItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsSortButtonListener parent;

    GoodsSortItemClickListener(GoodsSortButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        parent.activity.dropdownAdapter.setSelectedIndex(position);
        //添加 下拉箭头 表情
        parent.activity.rbSales.setText((String) parent.activity.dropdownAdapter.getItem(position) + " \ue5c5");
        parent.activity.goodsTree.dismiss();
        // orderNum is 20 plus the row, so row 0 gives 20 and row 1 gives 21.
        parent.activity.orderNum = 20 + position;
        parent.activity.loadGoods(true);
    }
}
