/*
 * Runs on the UI thread after a failed evaluation send: closes the progress dialog if it is still
 * showing and shows a request-failed toast, leaving the screen open.
 */
package com.garsator.yimi.app.chat.ui;

import android.widget.Toast;

import com.garsator.yimi.app.main.R;

class FailureRunnable implements Runnable {
    final SendCallback callback;

    FailureRunnable(SendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.submitListener.activity.progressDialog != null
                && callback.submitListener.activity.progressDialog.isShowing()) {
            callback.submitListener.activity.progressDialog.dismiss();
        }
        Toast.makeText(callback.submitListener.activity.getApplicationContext(), R.string.tip_request_fail, Toast.LENGTH_SHORT).show();
    }
}
