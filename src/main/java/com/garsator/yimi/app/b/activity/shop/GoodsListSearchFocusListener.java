/*
 * Turns focus on the goods-list search box into a jump to GoodsSearchActivity with tag 0 and the
 * current storeId.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.activity.GoodsSearchActivity;
import com.garsator.yimi.app.widget.view.SearchView;

class GoodsListSearchFocusListener implements SearchView.OnSearchFocusListener {
    final ShopGoodsListActivity activity;

    GoodsListSearchFocusListener(ShopGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only a gain of focus acts, so losing focus opens nothing and each gain opens one search
        // screen.
        if (hasFocus) {
            Intent intent = new Intent(activity, GoodsSearchActivity.class);
            intent.putExtra("tag", 0);//将界面标记传递给该界面
            intent.putExtra("storeId", activity.storeId);
            activity.startActivity(intent);
        }
    }
}
