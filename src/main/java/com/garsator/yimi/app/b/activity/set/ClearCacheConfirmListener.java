/*
 * Confirm handler for the cache-clearing dialog: confirming calls the activity's findViews, and
 * cancelling does nothing.
 */
package com.garsator.yimi.app.b.activity.set;

import com.eldero.library_v3.view.dialog.DialogHelper;

class ClearCacheConfirmListener implements DialogHelper.ConfirmCancelListener {

    final SetActivity activity;

    ClearCacheConfirmListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm(String result) {
        activity.findViews();
    }

    @Override
    public void cancel() {

    }
}
