/*
 * Delayed task from TransferReloadClick. It repeats searchZpbs with the keyword the empty search
 * used.
 */
package com.garsator.yimi.app.buyer.activity.order;

class TransferReloadTask implements Runnable {
    final TransferReloadClick clickListener;

    TransferReloadTask(TransferReloadClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.callback.activity.searchZpbs(clickListener.callback.keyword);
    }
}
