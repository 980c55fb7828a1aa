package com.garsator.yimi.app.activity;

import java.util.TimerTask;

class MainResetTask extends TimerTask {
    final MainActivity activity;

    MainResetTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        // The timer clears exitPending, so the exit state lasts only until this task runs.
        this.activity.exitPending = false;
    }
}
