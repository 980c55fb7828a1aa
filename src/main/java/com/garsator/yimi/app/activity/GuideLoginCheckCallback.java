/*
 * Routes the guide screen after the login validity check. Success and an HTTP failure both go to
 * MainActivity, and other failures go to LoginActivity. The guide screen finishes whenever it
 * navigates.
 */
package com.garsator.yimi.app.activity;

import android.content.Intent;

import com.garsator.yimi.app.b.util.LoginValidityCheckUtil;

class GuideLoginCheckCallback implements LoginValidityCheckUtil.CallBack {
    final GuideLoginCheckHandler parent;

    GuideLoginCheckCallback(GuideLoginCheckHandler handler) {
        this.parent = handler;
    }

    @Override
    public void failCallBack(int code) {
        // Code 250 is the one failure that leaves the guide screen open with no navigation.
        if (250 != code) {
            this.parent.activity.startActivity(new Intent(this.parent.activity, LoginActivity.class));
            this.parent.activity.finish();
        }

    }

    @Override
    public void successCallBack() {
        this.parent.activity.startActivity(new Intent(this.parent.activity, MainActivity.class));
        this.parent.activity.finish();
    }

    @Override
    public void httpFail() {
        this.parent.activity.startActivity(new Intent(this.parent.activity, MainActivity.class));
        this.parent.activity.finish();
    }
}
