/*
 * Handles a retry tap on the failure page by restoring the content view and re-requesting the
 * current page straight away, with no delay.
 */
package com.garsator.yimi.app.activity.usercenter;

import android.view.View;

class BrowerErrorClickListener implements View.OnClickListener {


    final BrowerResultCallback listCallback;

    BrowerErrorClickListener(BrowerResultCallback listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public void onClick(View v) {
        listCallback.activity.showContentView();
        listCallback.activity.setPullLabels();
    }
}
