/*
 * Runs the result message from the cache-clearing thread as a short toast on the activity. What
 * 1001 means success, 1002 means failure, and other codes are ignored. The no-argument Handler
 * constructor ties it to the looper of the creating thread.
 */
package com.garsator.yimi.app.b.activity.set;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ClearCacheHandler extends Handler {
    final SetActivity activity;

    ClearCacheHandler(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                Toast.makeText(activity, "清除成功", Toast.LENGTH_SHORT).show();
                break;
            case 1002:
                Toast.makeText(activity, "清除失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
