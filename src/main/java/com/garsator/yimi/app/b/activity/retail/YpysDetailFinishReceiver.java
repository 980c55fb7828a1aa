/*
 * Closes the held YpysDetailActivity on any broadcast it receives. The intent is ignored, so the
 * filter it is registered with decides what triggers it.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class YpysDetailFinishReceiver extends BroadcastReceiver {
  final YpysDetailActivity activity;
  YpysDetailFinishReceiver(YpysDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    activity.finish();
  }
}
