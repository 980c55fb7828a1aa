/*
 * Reacts to a logout request's result for a BaseActivity: success sets the JPush alias to an empty
 * string, with an AliasTagCallback that holds this callback receiving the outcome, while failure
 * does nothing.
 */
package com.garsator.yimi.app.activity;

import cn.jpush.android.api.JPushInterface;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.LogoutBean;

class BaseLogoutCallback extends ResultCallback<LogoutBean> {
    final BaseActivity activity;

    BaseLogoutCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onSuccess(boolean fromCache, LogoutBean bean) {
        JPushInterface.setAlias(this.activity, "", new AliasTagCallback(this));
    }

    @Override
    public void onFailure(boolean fromCache, int code, String msg) {
    }
}
