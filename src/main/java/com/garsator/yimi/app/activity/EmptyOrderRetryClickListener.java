/*
 * Retry click for the empty-order view. It shows the loading state at once, then runs
 * EmptyOrderRetryRunnable 500 ms later to request confirmation again.
 */
package com.garsator.yimi.app.activity;

import android.os.Handler;
import android.view.View;

class EmptyOrderRetryClickListener implements View.OnClickListener {
    final ConfirmOrderCallback owner;

    EmptyOrderRetryClickListener(ConfirmOrderCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.statusView4.showLoading();
        new Handler().postDelayed(new EmptyOrderRetryRunnable(this), 500);
    }
}
