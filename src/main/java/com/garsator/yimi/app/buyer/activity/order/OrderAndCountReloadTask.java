/*
 * Delayed task from OrderAndCountReloadClick. It repeats searchMyOrder with the keyword that the
 * empty search was made with.
 */
package com.garsator.yimi.app.buyer.activity.order;

class OrderAndCountReloadTask implements Runnable {
    final OrderAndCountReloadClick clickListener;

    OrderAndCountReloadTask(OrderAndCountReloadClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.callback.activity.searchMyOrder(clickListener.callback.keyword);
    }
}
