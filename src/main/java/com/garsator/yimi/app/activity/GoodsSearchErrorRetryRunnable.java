/*
 * Delayed step of a failed-search retry: it reaches the activity through the listener and callback
 * chain and starts a refreshing search.
 */
package com.garsator.yimi.app.activity;

class GoodsSearchErrorRetryRunnable implements Runnable {
    final GoodsSearchErrorRetryClickListener parent;

    GoodsSearchErrorRetryRunnable(GoodsSearchErrorRetryClickListener clickListener) {
        this.parent = clickListener;
    }

    @Override
    public void run() {
        this.parent.parent.activity.searchGoods(true);
    }
}
