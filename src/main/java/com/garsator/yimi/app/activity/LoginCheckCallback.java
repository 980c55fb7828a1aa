/*
 * Routes the splash screen after the login validity check. Success and an HTTP failure both open
 * MainActivity, while a failure code opens LoginActivity. Each route then finishes the splash
 * activity.
 */
package com.garsator.yimi.app.activity;

import android.content.Intent;

import com.garsator.yimi.app.b.util.LoginValidityCheckUtil;

class LoginCheckCallback implements LoginValidityCheckUtil.CallBack {
    final SplashNavigateRunnable owner;

    LoginCheckCallback(SplashNavigateRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void failCallBack(int errorCode) {
        // Error code 250 leaves the splash activity open with no navigation; every other code goes
        // to login.
        if (250 != errorCode) {
            owner.activity.startActivity(new Intent(owner.activity, LoginActivity.class));
            owner.activity.finish();
        }
    }

    @Override
    public void successCallBack() {
        owner.activity.startActivity(new Intent(owner.activity, MainActivity.class));
        owner.activity.finish();
    }

    @Override
    public void httpFail() {
        owner.activity.startActivity(new Intent(owner.activity, MainActivity.class));
        owner.activity.finish();
    }
}
