/*
 * Sends the confirmation request again with the original ToConfirmBean held by the callback that
 * reported the failure.
 */
package com.garsator.yimi.app.activity;

class ErrorRetryRunnable implements Runnable {
    final ErrorRetryClickListener owner;

    ErrorRetryRunnable(ErrorRetryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 请求失败之后重新调用接口
        owner.owner.activity.requestConfirm(owner.owner.bean);
    }
}
