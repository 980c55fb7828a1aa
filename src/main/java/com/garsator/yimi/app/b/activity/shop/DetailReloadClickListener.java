/*
 * Retry handler that DetailShopCallback shows after a failed load; it puts the status view back
 * into loading and calls findViews on the detail activity again.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.view.View;

class DetailReloadClickListener implements View.OnClickListener {
    final DetailShopCallback owner;

    DetailReloadClickListener(DetailShopCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.statusView.showLoading();
        owner.activity.findViews();
    }
}
