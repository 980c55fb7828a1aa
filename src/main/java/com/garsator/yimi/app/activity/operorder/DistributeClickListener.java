/*
 * Handles the distribution button on GrabSuccessActivity: a click sets a message on the activity's
 * loading dialog, shows it and hides it again, then posts a FinishRunnable that closes the
 * activity 500 milliseconds later.
 */
package com.garsator.yimi.app.activity.operorder;

import android.os.Handler;
import android.view.View;

/**
 * 配送
 */
class DistributeClickListener implements View.OnClickListener {
    final GrabSuccessActivity activity;

    DistributeClickListener(GrabSuccessActivity grabSuccessActivity) {
        this.activity = grabSuccessActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.loadingDialog.setMessage("\u52a0\u8f7d\u4e2d...");
        this.activity.loadingDialog.show();
        activity.loadingDialog.hide();
        new Handler().postDelayed(new FinishRunnable(this), 500);
    }
}
