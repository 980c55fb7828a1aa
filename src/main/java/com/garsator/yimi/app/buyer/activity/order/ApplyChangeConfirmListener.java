/*
 * Receives the ApplyChangeActivity confirm dialog's answer: only the message content 确认 submits
 * the order with "0", and cancel does nothing.
 */
package com.garsator.yimi.app.buyer.activity.order;

import com.eldero.library_v3.view.dialog.DialogHelper;

class ApplyChangeConfirmListener implements DialogHelper.ConfirmCancelListener {
    final ApplyChangeActivity activity;

    ApplyChangeConfirmListener(ApplyChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm(String messageContent) {
        // The literal is compared against the argument, so a null message content skips submission
        // instead of throwing.
        if ("确认".equals(messageContent)) {
            activity.submitOrder("0");
        }
    }

    @Override
    public void cancel() {
        // 取消

    }
}
