// Stand-in for the Easemob chat SDK 2.x, written for this app (no registry serves the SDK).
package com.easemob.chat;

public class EMGroupManager {
    private static final EMGroupManager instance = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return instance;
    }

    /** This stand-in joins no groups. */
    public EMGroup getGroup(String groupId) {
        return null;
    }
}
