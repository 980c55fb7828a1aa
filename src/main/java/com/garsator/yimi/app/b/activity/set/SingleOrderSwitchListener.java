/*
 * Reports each change of the single-order switch to the backend. It sets the activity's lastUrl to
 * "2", shows the loading dialog with a modifying message, and posts updateSingleSwitch. The
 * parameters come from setGrabReceiveSwitch with "2" plus "1" when checked or "0" when unchecked.
 */
package com.garsator.yimi.app.b.activity.set;

import android.widget.CompoundButton;

import com.garsator.yimi.app.b.constant.RequestConst;

class SingleOrderSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SetActivity activity;

    SingleOrderSwitchListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // Set before posting; GrabReceiveSwitchListener writes "1" into the same field, so the
        // field reflects the switch changed last.
        activity.lastUrl = "2";
        if (b) {
            activity.loadingDialog.setMessage("修改中...");
            activity.loadingDialog.show();
            activity.postRequest("http://backend.example/updateSingleSwitch",
                    RequestConst.setGrabReceiveSwitch("2", "1"));
        } else {
            activity.loadingDialog.setMessage("修改中...");
            activity.loadingDialog.show();
            activity.postRequest("http://backend.example/updateSingleSwitch",
                    RequestConst.setGrabReceiveSwitch("2", "0"));
        }

    }
}
