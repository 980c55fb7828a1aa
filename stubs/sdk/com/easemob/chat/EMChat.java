// Stand-in for the Easemob chat SDK 2.x, written for this app (no registry serves the SDK).
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat instance = new EMChat();

    public static EMChat getInstance() {
        return instance;
    }

    /** Nothing to start: the stand-in keeps its state in memory (see EMChatManager). */
    public void init(Context context) {
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().getCurrentUser() != null;
    }
}
