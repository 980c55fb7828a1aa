/*
 * Wraps a custom toast of the given message for an activity in a Runnable, showing it each time
 * run is called.
 */
package com.garsator.yimi.app.activity;

class ToastRunnable implements Runnable{

    final String message;
    final BaseActivity activity;

    ToastRunnable(BaseActivity activity, String message){
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run(){
        com.eldero.library_v3.view.CustomToast.makeText(activity, message).show();
    }
}
