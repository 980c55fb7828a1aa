/*
 * Retry click for the view shown when the confirmation reply is null. It shows loading, waits 500
 * ms, then runs NullOrderRetryRunnable to resend the request.
 */
package com.garsator.yimi.app.activity;

import android.os.Handler;
import android.view.View;

class NullOrderRetryClickListener implements View.OnClickListener {
    final ConfirmOrderCallback owner;

    NullOrderRetryClickListener(ConfirmOrderCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.statusView4.showLoading();
        new Handler().postDelayed(new NullOrderRetryRunnable(this), 500);
    }
}
