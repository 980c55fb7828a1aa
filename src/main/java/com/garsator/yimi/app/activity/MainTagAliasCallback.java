/*
 * Receives the JPush alias and tag result for MainActivity and ignores it; the code, alias and
 * tags are never read.
 */
package com.garsator.yimi.app.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class MainTagAliasCallback implements TagAliasCallback {
    final MainActivity activity;

    MainTagAliasCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
    }
}
