// Stand-in for EaseUI 2.x (the Easemob UI kit), written for this app (no registry serves it).
package com.easemob.easeui.domain;

/** A chat user's profile as the UI shows it. */
public class EaseUser {
    private String nick;
    private String avatar;

    /**
     * Drops the username, which EaseUI's user keeps.
     */
    public EaseUser(String username) {
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
