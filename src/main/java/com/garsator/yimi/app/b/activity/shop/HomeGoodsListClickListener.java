/*
 * Opens ShopGoodsListActivity for the current store, passing storeId as the only extra.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.content.Intent;
import android.view.View;

class HomeGoodsListClickListener implements View.OnClickListener {
    final ShopHomeActivity activity;

    HomeGoodsListClickListener(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ShopGoodsListActivity.class);
        intent.putExtra("storeId", activity.storeId);
        activity.startActivity(intent);
    }
}
