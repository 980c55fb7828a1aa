/*
 * Drives the sales sort button of the goods list. When another sort is active, a tap switches to
 * sales order and loads. While sales order is active, each tap shows or hides a dropdown of sales
 * sub-orders; the dropdown is built once, anchored to rgSort, and its choices go to
 * GoodsSortItemClickListener.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.view.View;

import com.garsator.yimi.app.widget.view.CustomListPopup;

class GoodsSortButtonListener implements View.OnClickListener {
    final ShopGoodsListActivity activity;

    GoodsSortButtonListener(ShopGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.salesSortSelected) {
            // Sales orders start at 20: with no dropdown choice (-1) orderNum is 20, and with
            // choice 2 it is 22, the same 20 + position rule used by GoodsSortItemClickListener.
            activity.orderNum = activity.dropdownAdapter.getSelectedIndex() == -1 ? 20 : activity.dropdownAdapter.getSelectedIndex() + 20;
            activity.loadGoods(true);
            activity.salesSortSelected = true;
        } else {
            if (activity.goodsTree == null && activity.salesSortSelected) {
                activity.goodsTree = CustomListPopup.create(activity);
                activity.goodsTree.setAnchorView(activity.rgSort);
                activity.goodsTree.setAdapter(activity.dropdownAdapter);
                activity.goodsTree.setOnItemClickListener(new GoodsSortItemClickListener(this));
            }
            if (activity.goodsTree.isShowing()) {
                activity.goodsTree.dismiss();
            } else {
                activity.goodsTree.show();
            }
        }
    }
}
