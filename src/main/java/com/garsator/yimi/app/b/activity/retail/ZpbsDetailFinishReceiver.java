/*
 * Broadcast receiver that closes ZpbsDetailActivity whenever a broadcast reaches it; the intent's
 * action and extras are never read.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ZpbsDetailFinishReceiver extends BroadcastReceiver {
    final ZpbsDetailActivity activity;
    ZpbsDetailFinishReceiver(ZpbsDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
