/*
 * Stores the toggle's checked state under the JPUSH_SWITCH preference key through SpUtils on every
 * change. It sends no request and shows no feedback.
 */
package com.garsator.yimi.app.b.activity.set;

import android.widget.CompoundButton;

import com.eldero.library_v3.util.SpUtils;

class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SetActivity activity;

    PushSwitchListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            SpUtils.putBoolean2("JPUSH_SWITCH", true, activity);
        } else {
            SpUtils.putBoolean2("JPUSH_SWITCH", false, activity);
        }
    }
}
