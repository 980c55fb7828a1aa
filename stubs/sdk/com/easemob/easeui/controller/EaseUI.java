// Stand-in for EaseUI 2.x (the Easemob UI kit), written for this app (no registry serves it).
package com.easemob.easeui.controller;

import android.app.Activity;
import android.content.Context;

import com.easemob.chat.EMChat;
import com.easemob.easeui.domain.EaseUser;

public class EaseUI {
    private static final EaseUI instance = new EaseUI();

    /** Gives the profile (nick, avatar) of a chat user to the UI. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private EaseUserProfileProvider userProvider;

    public static EaseUI getInstance() {
        return instance;
    }

    public synchronized boolean init(Context context) {
        EMChat.getInstance().init(context);
        return true;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    /** Chat screens in the foreground: the SDK's notifier reads them; this stand-in has none. */
    public void pushActivity(Activity activity) {
    }

    public void popActivity(Activity activity) {
    }
}
