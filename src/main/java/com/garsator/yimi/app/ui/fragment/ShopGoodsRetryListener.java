/*
 * Restores the content view when retry is clicked, then posts a ShopGoodsRetryTask to run 1000 ms
 * later on a Handler bound to the clicking thread's looper.
 */
package com.garsator.yimi.app.ui.fragment;

import android.os.Handler;
import android.view.View;

class ShopGoodsRetryListener implements View.OnClickListener {
    final ShopGoodsCallback listener;

    ShopGoodsRetryListener(ShopGoodsCallback listener) {
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.listener.fragment.showContentStatus();
        new Handler().postDelayed(new ShopGoodsRetryTask(this), 1000L);
    }
}
