/*
 * Retry click for the error view after a failed confirmation request. It switches to loading, then
 * runs ErrorRetryRunnable 500 ms later.
 */
package com.garsator.yimi.app.activity;

import android.os.Handler;
import android.view.View;

class ErrorRetryClickListener implements View.OnClickListener {
    final ConfirmOrderCallback owner;

    ErrorRetryClickListener(ConfirmOrderCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.statusView4.showLoading();
        new Handler().postDelayed(new ErrorRetryRunnable(this), 500);
    }
}
