/*
 * Handler that dismisses the order activity's loading dialog on any message.
 * ConfirmOrderOperationListener sends one after a one-second delay.
 */
package com.garsator.yimi.app.activity;

import android.os.Handler;
import android.os.Message;

class DismissDialogHandler extends Handler {
    final ConfirmOrderOperationListener owner;

    DismissDialogHandler(ConfirmOrderOperationListener owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.owner.activity.loadingDialog.dismiss();
    }
}
