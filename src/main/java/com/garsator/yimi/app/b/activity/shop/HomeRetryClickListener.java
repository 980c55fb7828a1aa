/*
 * Retry handler that HomeShopCallback sets after a failed first load; it shows the content view
 * again and calls loadStoreList.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.view.View;

class HomeRetryClickListener implements View.OnClickListener {
    final HomeShopCallback parent;

    HomeRetryClickListener(HomeShopCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.showContentView();
        parent.activity.loadStoreList();
    }
}
