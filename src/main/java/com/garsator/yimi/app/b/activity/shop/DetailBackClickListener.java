/*
 * Back button handler for ShopHomeDetailActivity that routes the tap through onBackPressed, so it
 * acts the same as the system back key.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.view.View;

class DetailBackClickListener implements View.OnClickListener {
    final ShopHomeDetailActivity activity;

    DetailBackClickListener(ShopHomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
