/*
 * Delayed task from RetailReloadClick. It repeats searchYpys with the keyword the empty search
 * used.
 */
package com.garsator.yimi.app.buyer.activity.order;

class RetailReloadTask implements Runnable {
    final RetailReloadClick clickListener;

    RetailReloadTask(RetailReloadClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.callback.activity.searchYpys(clickListener.callback.keyword);
    }
}
