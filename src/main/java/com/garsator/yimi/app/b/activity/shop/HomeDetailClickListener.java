/*
 * Opens ShopHomeDetailActivity with the current isFav and storeId, started for a result so the
 * reply returns under request code 1000.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.content.Intent;
import android.view.View;

class HomeDetailClickListener implements View.OnClickListener {
    final ShopHomeActivity activity;

    HomeDetailClickListener(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ShopHomeDetailActivity.class);
        intent.putExtra("isFav", activity.isFav);
        intent.putExtra("storeId", activity.storeId);
        activity.startActivityForResult(intent, 1000);
    }
}
