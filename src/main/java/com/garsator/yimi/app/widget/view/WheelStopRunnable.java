/*
 * Stops the given ProgressWheel's spinning when it runs, so it can be posted with a delay.
 */
package com.garsator.yimi.app.widget.view;

class WheelStopRunnable implements Runnable {
    final ProgressWheel wheel;

    WheelStopRunnable(ProgressWheel wheel) {
        this.wheel = wheel;
    }

    @Override
    public void run() {
        wheel.stopSpinning();
    }
}
