/*
 * Runs after the retry delay and calls loadGoodsDetail on the fragment, reached through the
 * listener and its callback.
 */
package com.garsator.yimi.app.buyer.fragment.goods;

class GoodsErrorRetryRunnable implements Runnable {
    final GoodsErrorRetryListener parent;

    GoodsErrorRetryRunnable(GoodsErrorRetryListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.fragment.loadGoodsDetail();
    }
}
