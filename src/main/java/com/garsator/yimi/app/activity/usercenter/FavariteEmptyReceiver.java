/*
 * Broadcast receiver that shows or hides FavariteActivity's delete button from the intent's
 * isEmpty extra.
 */
package com.garsator.yimi.app.activity.usercenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class FavariteEmptyReceiver extends BroadcastReceiver {
    FavariteEmptyReceiver(FavariteActivity b) {
        activity = b;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to true, so the button is hidden; INVISIBLE keeps the button's
        // layout space, unlike GONE.
        if (intent.getBooleanExtra("isEmpty", true)) {
            activity.tvDelete.setVisibility(View.INVISIBLE);
        } else {
            activity.tvDelete.setVisibility(View.VISIBLE);
        }
    }

    final FavariteActivity activity;
}
