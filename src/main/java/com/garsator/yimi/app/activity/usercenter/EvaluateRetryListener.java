/*
 * Installed after a failed evaluation request; a tap calls showContentView and then setPullLabels
 * on the activity the callback holds.
 */
package com.garsator.yimi.app.activity.usercenter;

import android.view.View;

class EvaluateRetryListener implements android.view.View.OnClickListener {
    EvaluateRetryListener(EvaluateRequestCallback b) {
        callback = b;
    }

    @Override
    public void onClick(View v) {
        callback.activity.showContentView();
        callback.activity.setPullLabels();
    }

    final EvaluateRequestCallback callback;
}
