/*
 * Calls reload on the callback's activity with the callback's keyword, reached through its
 * TransferListRetryClick owner.
 */
package com.garsator.yimi.app.buyer.activity.order;

class ReloadRunnable implements Runnable {
    final TransferListRetryClick owner;

    ReloadRunnable(TransferListRetryClick owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.activity.reload(owner.callback.keyword);
    }
}
