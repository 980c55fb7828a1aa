/*
 * Retry click for the goods-detail error view: it shows the loading state at once, then after 500
 * ms runs GoodsErrorRetryRunnable, which requests the detail again.
 */
package com.garsator.yimi.app.buyer.fragment.goods;

import android.os.Handler;
import android.view.View;

class GoodsErrorRetryListener implements View.OnClickListener {
    final GoodsDetailDataCallback parent;

    GoodsErrorRetryListener(GoodsDetailDataCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.mStatusView.showLoading();
        new Handler().postDelayed(new GoodsErrorRetryRunnable(this), 500);
    }
}
