/*
 * On a tap, reaches the complaint activity through the stored request callback and calls
 * showContentView, then setPullLabels, in that order.
 */
package com.garsator.yimi.app.activity.usercenter;

import android.view.View;

class ComplaintEmptyRetryListener implements android.view.View.OnClickListener {
    ComplaintEmptyRetryListener(ComplaintRequestCallback b) {
        callback = b;
    }

    @Override
    public void onClick(View v) {
        callback.activity.showContentView();
        callback.activity.setPullLabels();
    }

    final ComplaintRequestCallback callback;
}
