/*
 * Runs the guide screen's next step when its message arrives. It stores false under
 * KEY_FIRST_LAUNCH, then sends a user with no stored telephone to LoginActivity; otherwise
 * LoginValidityCheckUtil checks the login and GuideLoginCheckCallback turns the result into
 * navigation.
 */
package com.garsator.yimi.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.eldero.library_v3.util.SpUtils;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.util.LoginValidityCheckUtil;

class GuideLoginCheckHandler extends Handler {
    final GuideActivity activity;

    GuideLoginCheckHandler(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The flag is written before either branch, so it is stored whichever screen follows.
        SpUtils.putBoolean2("KEY_FIRST_LAUNCH", false, this.activity);
        if (TextUtils.isEmpty(UserInfo.getInstance().getTelephone())) {
            this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
            this.activity.finish();
        } else {
            LoginValidityCheckUtil checkUtil = new LoginValidityCheckUtil(this.activity);
            checkUtil.checkLoginValidity(new GuideLoginCheckCallback(this));
        }

    }
}
