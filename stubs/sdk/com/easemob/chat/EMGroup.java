// Stand-in for the Easemob chat SDK 2.x, written for this app (no registry serves the SDK).
package com.easemob.chat;

public class EMGroup {
    private String groupName;

    public String getGroupName() {
        return groupName;
    }
}
