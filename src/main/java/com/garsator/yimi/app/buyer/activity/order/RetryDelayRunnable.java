/*
 * Unlike ReloadDelayRunnable, which calls reload, this calls search on OrderSearchActivity with
 * the stored keyword.
 */
package com.garsator.yimi.app.buyer.activity.order;

class RetryDelayRunnable implements Runnable {
    final RetryClickListener owner;

    RetryDelayRunnable(RetryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.search(owner.owner.keyword);
    }
}
