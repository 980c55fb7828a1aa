/*
 * Runs after the delay posted by DistributeClickListener and finishes the GrabSuccessActivity that
 * this listener holds.
 */
package com.garsator.yimi.app.activity.operorder;

class FinishRunnable implements Runnable {
    final DistributeClickListener clickListener;

    FinishRunnable(DistributeClickListener DistributeClickListener) {
        this.clickListener = DistributeClickListener;
    }

    @Override
    public void run() {
        this.clickListener.activity.finish();
    }
}
