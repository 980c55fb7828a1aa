/*
 * Repeats the order-confirmation request with the ToConfirmBean held by the ConfirmOrderCallback
 * behind the retry listener.
 */
package com.garsator.yimi.app.activity;

class EmptyOrderRetryRunnable implements Runnable {
    final EmptyOrderRetryClickListener owner;

    EmptyOrderRetryRunnable(EmptyOrderRetryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 重新请求
        owner.owner.activity.requestConfirm(owner.owner.bean);
    }
}
