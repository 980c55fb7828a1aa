/*
 * Passes each spec selection from the buy dialog, four strings and a count, unchanged to the
 * detail fragment's showChooseSet.
 */
package com.garsator.yimi.app.activity;

import com.garsator.yimi.app.widget.view.BuyDialog;

class GoodsDetailSpecCallback implements BuyDialog.SpecSelectCallback {
    final GoodsDetailActivity activity;

    GoodsDetailSpecCallback(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onSpecSelected(String first, String second, String third, String fourth, int count) {
        this.activity.detailFragment.showChooseSet(first, second, third, fourth, count);
    }
}
