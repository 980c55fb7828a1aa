/*
 * Delayed task from RetailRetryClick. It repeats searchYpys with the keyword the failed search
 * used.
 */
package com.garsator.yimi.app.buyer.activity.order;

class RetailRetryTask implements Runnable {
    final RetailRetryClick clickListener;

    RetailRetryTask(RetailRetryClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.callback.activity.searchYpys(clickListener.callback.keyword);
    }
}
