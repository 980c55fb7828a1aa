/*
 * Stops the loading animations of a ProgressDialog2 when any message arrives, whatever its what
 * value. The RotateLoading is always stopped if it exists, and the ProgressWheel only while it is
 * spinning.
 */
package com.garsator.yimi.app.widget.view;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {
    final ProgressDialog2 dialog;

    DismissHandler(ProgressDialog2 progressDialog2) {
        dialog = progressDialog2;
    }

    @Override
    public void handleMessage(Message msg) {
        if (dialog.rotateLoading != null) {
            dialog.rotateLoading.stop();
        }
        if (dialog.progressWheel != null && dialog.progressWheel.isSpinning()) {
            dialog.progressWheel.stopSpinning();
        }
    }
}
