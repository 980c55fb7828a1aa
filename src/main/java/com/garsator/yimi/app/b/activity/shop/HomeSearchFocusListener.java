/*
 * Gaining focus on the home search box opens GoodsSearchActivity with tag 0 and this store's
 * storeId, while losing focus does nothing.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.activity.GoodsSearchActivity;
import com.garsator.yimi.app.widget.view.SearchView;

class HomeSearchFocusListener implements SearchView.OnSearchFocusListener {
    final ShopHomeActivity activity;

    HomeSearchFocusListener(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            Intent intent = new Intent(activity, GoodsSearchActivity.class);
            intent.putExtra("tag", 0);//将界面标记传递给该界面
            intent.putExtra("storeId", activity.storeId);
            activity.startActivity(intent);
        }
    }
}
