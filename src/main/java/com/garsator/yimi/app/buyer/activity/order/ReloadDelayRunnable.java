/*
 * Runs after the one-second delay and calls reload on OrderSearchActivity with the keyword kept by
 * TransferListCallback2.
 */
package com.garsator.yimi.app.buyer.activity.order;

class ReloadDelayRunnable implements Runnable {
    final ReloadClickListener owner;

    ReloadDelayRunnable(ReloadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.reload(owner.owner.keyword);
    }
}
