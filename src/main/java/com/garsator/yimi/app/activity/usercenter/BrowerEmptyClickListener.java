/*
 * Handles a tap on the empty-result page by switching back to the content view. After a 500 ms
 * delay on a Handler for the tapping thread, it reloads through BrowerEmptyRetryRunnable.
 */
package com.garsator.yimi.app.activity.usercenter;

import android.os.Handler;
import android.view.View;

class BrowerEmptyClickListener implements View.OnClickListener {


    final BrowerResultCallback listCallback;

    BrowerEmptyClickListener(BrowerResultCallback listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public void onClick(View v) {
        listCallback.activity.showContentView();
        new Handler().postDelayed(new BrowerEmptyRetryRunnable(this), 500L);
    }
}
