/*
 * Opens the store home screen for a tapped favorite store row, passing the store id from the row's
 * StoreList entry under the "storeId" extra.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.b.activity.shop.ShopHomeActivity;
import com.garsator.yimi.app.b.bean.ShopFavariteBean;

class ShopFavoriteClickListener implements View.OnClickListener{
    final ShopFavariteAdapter adapter;
    final ShopFavariteBean.StoreList store;

    ShopFavoriteClickListener(ShopFavariteAdapter adapter, ShopFavariteBean.StoreList store) {
        this.adapter = adapter;
        this.store = store;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, ShopHomeActivity.class);
        intent.putExtra("storeId", store.getStoreId());
        adapter.context.startActivity(intent);
    }
}
