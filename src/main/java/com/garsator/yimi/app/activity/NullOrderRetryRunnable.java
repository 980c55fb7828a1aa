/*
 * Resends the confirmation request with the same ToConfirmBean after a null reply, reached through
 * the click listener's owner.
 */
package com.garsator.yimi.app.activity;

class NullOrderRetryRunnable implements Runnable {
    final NullOrderRetryClickListener owner;

    NullOrderRetryRunnable(NullOrderRetryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 重新请求
        owner.owner.activity.requestConfirm(owner.owner.bean);
    }
}
