/*
 * Delayed task from TransferRetryClick. It repeats searchZpbs with the keyword the failed search
 * used.
 */
package com.garsator.yimi.app.buyer.activity.order;

class TransferRetryTask implements Runnable {
    final TransferRetryClick clickListener;

    TransferRetryTask(TransferRetryClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.callback.activity.searchZpbs(clickListener.callback.keyword);
    }
}
