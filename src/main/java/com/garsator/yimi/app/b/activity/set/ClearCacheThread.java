/*
 * Calls the activity's clearAllCache on this worker thread and reports the outcome to the
 * activity's handler. What is 1001 on success and 1002 if any exception was thrown.
 */
package com.garsator.yimi.app.b.activity.set;

import android.os.Message;

import com.eldero.library_v3.util.LogUtils;

class ClearCacheThread extends Thread {
    final SetActivity activity;

    ClearCacheThread(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        try {
            activity.clearAllCache();
            msg.what = 1001;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("SetActivity", e);
            msg.what = 1002;
        }
        // Sent on both paths, so the handler always gets exactly one result per run.
        activity.handler.sendMessage(msg);
    }
}
