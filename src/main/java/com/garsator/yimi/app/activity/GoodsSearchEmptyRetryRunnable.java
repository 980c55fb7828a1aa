/*
 * Delayed step of an empty-result retry: it reaches the activity through the listener and callback
 * chain and starts a refreshing search.
 */
package com.garsator.yimi.app.activity;

class GoodsSearchEmptyRetryRunnable implements Runnable {
    final GoodsSearchEmptyRetryClickListener parent;

    GoodsSearchEmptyRetryRunnable(GoodsSearchEmptyRetryClickListener clickListener) {
        this.parent = clickListener;
    }

    @Override
    public void run() {
        this.parent.parent.activity.searchGoods(true);
    }
}
