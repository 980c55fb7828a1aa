/*
 * Reloads the shop goods when it runs, reaching ShopFragment.loadGoods through the retry listener
 * and its goods callback.
 */
package com.garsator.yimi.app.ui.fragment;

class ShopGoodsRetryTask implements Runnable {
    final ShopGoodsRetryListener listener;

    ShopGoodsRetryTask(ShopGoodsRetryListener listener) {
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listener.listener.fragment.loadGoods();
    }
}
