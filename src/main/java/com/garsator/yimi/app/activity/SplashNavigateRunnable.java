/*
 * Decides where the splash screen goes after a pause of about two seconds. A first launch goes to
 * GuideActivity, and a user with no stored telephone goes to LoginActivity. A user whose activated
 * value is exactly "0" goes to a login validity check handled by LoginCheckCallback; any other
 * user goes to LoginActivity.
 */
package com.garsator.yimi.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.util.LoginValidityCheckUtil;

class SplashNavigateRunnable implements Runnable {
    final SplashActivity activity;

    SplashNavigateRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // elapsed is measured right after startTime, so it is close to zero and the sleep lasts
        // close to the full 2000 ms.
        long elapsed = System.currentTimeMillis() - startTime;
        // keep the splash screen visible for at least two seconds
        if (2000L - elapsed > 0L) {
            try {
                Thread.sleep(2000L - elapsed);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (this.activity.firstLaunch) {
            this.activity.startActivity(new Intent(this.activity, GuideActivity.class));
            this.activity.finish();
        } else if (TextUtils.isEmpty(UserInfo.getInstance().getTelephone())) {
            this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
            this.activity.finish();
        } else {
            // Only the activated value "0" leads to the validity check, which returns without
            // finishing here; an empty or any other value falls through to LoginActivity.
            if (!TextUtils.isEmpty(UserInfo.getInstance().getActivated())) {
                if ("0".equals(UserInfo.getInstance().getActivated())) {
                    LoginValidityCheckUtil checkUtil = new LoginValidityCheckUtil(this.activity);
                    checkUtil.checkLoginValidity(new LoginCheckCallback(this));
                    return;
                }
            }

            this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
            this.activity.finish();
        }

    }
}
