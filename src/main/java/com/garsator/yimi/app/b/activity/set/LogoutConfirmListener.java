/*
 * Confirm handler for the logout dialog: confirming calls the activity's logout, and cancelling
 * does nothing.
 */
package com.garsator.yimi.app.b.activity.set;

import com.eldero.library_v3.view.dialog.DialogHelper;

class LogoutConfirmListener implements DialogHelper.ConfirmCancelListener {

    final SetActivity activity;

    LogoutConfirmListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm(String result) {
        activity.logout();
    }

    @Override
    public void cancel() {

    }
}
