/*
 * Applies a sort chosen in the dropdown popup: it records the selection in the adapter, relabels
 * the sales button with the item text plus a fixed suffix, closes the popup and reruns the search.
 */
package com.garsator.yimi.app.activity;

import android.view.View;
import android.widget.AdapterView;

class GoodsSearchSortItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsSearchFilterClickListener parent;

    GoodsSearchSortItemClickListener(GoodsSearchFilterClickListener filterClickListener) {
        this.parent = filterClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.parent.activity.dropdownAdapter.setSelectedIndex(position);
        this.parent.activity.rbSales.setText((String) this.parent.activity.dropdownAdapter.getItem(position) + " \ue5c5");
        this.parent.activity.filterView.dismiss();
        // This uses the same +20 offset as the filter click listener: position 0 gives sortType
        // 20.
        this.parent.activity.sortType = position + 20;
        this.parent.activity.searchGoods(true);
    }
}
