/*
 * JPush tag and alias result callback, bound to the BaseLogoutCallback that owns it.
 */
package com.garsator.yimi.app.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasTagCallback implements TagAliasCallback {
    final BaseLogoutCallback owner;

    AliasTagCallback(BaseLogoutCallback owner) {
        this.owner = owner;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {

    }
}
