/*
 * Second dialog listener with the same behaviour: confirm passes String.valueOf(currentTab) to
 * cancelAll only when the text equals the checked literal; null or anything else is ignored, and
 * cancel is empty.
 */
package com.garsator.yimi.app.activity.usercenter;

import com.eldero.library_v3.view.dialog.DialogHelper;

class FavariteDialogConfirmListener2 implements DialogHelper.ConfirmCancelListener {
    FavariteDialogConfirmListener2(FavariteActivity b) {
        activity = b;
    }

    @Override
    public void confirm(String email) {
        if ("".equals(email)) {
            activity.cancelAll(String.valueOf(FavariteActivity.currentTab));
        }
    }

    @Override
    public void cancel() {

    }

    final FavariteActivity activity;
}
