/*
 * Installed when the first evaluation page comes back empty; a tap calls showContentView, then
 * setPullLabels, on the activity held by the callback.
 */
package com.garsator.yimi.app.activity.usercenter;

import android.view.View;

class EvaluateEmptyRetryListener implements android.view.View.OnClickListener {
    EvaluateEmptyRetryListener(EvaluateRequestCallback b) {
        callback = b;
    }

    @Override
    public void onClick(View v) {
        callback.activity.showContentView();
        callback.activity.setPullLabels();
    }

    final EvaluateRequestCallback callback;
}
