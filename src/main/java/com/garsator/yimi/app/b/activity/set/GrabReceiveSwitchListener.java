/*
 * Reports each change of the grab-order receive switch to the backend. It sets the activity's
 * lastUrl to "1", shows the loading dialog with a modifying message, and posts updateGrabSwitch.
 * The parameters are built from "1" plus "1" when checked or "0" when unchecked.
 */
package com.garsator.yimi.app.b.activity.set;

import android.widget.CompoundButton;

import com.garsator.yimi.app.b.constant.RequestConst;

class GrabReceiveSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SetActivity activity;

    GrabReceiveSwitchListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // Set before posting; SingleOrderSwitchListener writes "2" into the same field for its own
        // switch.
        activity.lastUrl = "1";
        if (b) {
            activity.loadingDialog.setMessage("修改中...");
            activity.loadingDialog.show();
            activity.postRequest("http://backend.example/updateGrabSwitch",
                    RequestConst.setGrabReceiveSwitch("1", "1"));
        } else {
            activity.loadingDialog.setMessage("修改中...");
            activity.loadingDialog.show();
            activity.postRequest("http://backend.example/updateGrabSwitch",
                    RequestConst.setGrabReceiveSwitch("1", "0"));
        }

    }
}
