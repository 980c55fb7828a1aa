/*
 * Runs the delayed empty-page reload by calling setPullLabels on the activity, reached through the
 * listener's callback.
 */
package com.garsator.yimi.app.activity.usercenter;

class BrowerEmptyRetryRunnable implements Runnable {


    final BrowerEmptyClickListener retryListener;

    BrowerEmptyRetryRunnable(BrowerEmptyClickListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public void run() {
        retryListener.listCallback.activity.setPullLabels();
    }
}
