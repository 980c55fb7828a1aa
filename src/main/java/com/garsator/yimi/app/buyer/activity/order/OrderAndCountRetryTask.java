/*
 * Delayed task from OrderAndCountRetryClick. It repeats searchMyOrder with the keyword that the
 * failed search was made with.
 */
package com.garsator.yimi.app.buyer.activity.order;

class OrderAndCountRetryTask implements Runnable {
    final OrderAndCountRetryClick clickListener;

    OrderAndCountRetryTask(OrderAndCountRetryClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.callback.activity.searchMyOrder(clickListener.callback.keyword);
    }
}
