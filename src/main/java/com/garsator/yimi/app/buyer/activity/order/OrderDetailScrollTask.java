/*
 * Runnable posted on the detail scroll view. It scrolls the view back to the top-left after fresh
 * data is shown.
 */
package com.garsator.yimi.app.buyer.activity.order;

class OrderDetailScrollTask implements Runnable {
    final OrderDetailCallback callback;

    OrderDetailScrollTask(OrderDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.sv.scrollTo(0, 0);
    }
}
