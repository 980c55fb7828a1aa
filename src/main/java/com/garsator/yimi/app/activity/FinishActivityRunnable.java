/*
 * Runnable that finishes ConfirmOrderActivity when run, so the finish can be posted or delayed.
 */
package com.garsator.yimi.app.activity;

class FinishActivityRunnable implements Runnable {
    final ConfirmOrderActivity activity;

    FinishActivityRunnable(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
