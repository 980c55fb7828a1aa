/*
 * Delayed task from TransferListReloadClick. It repeats searchTransfer with the keyword the empty
 * search was made with.
 */
package com.garsator.yimi.app.buyer.activity.order;

class TransferListReloadTask implements Runnable {
    final TransferListReloadClick clickListener;

    TransferListReloadTask(TransferListReloadClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.callback.activity.searchTransfer(clickListener.callback.keyword);
    }
}
