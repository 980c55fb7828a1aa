/*
 * Read-only message row with getters only; isRead is text, so a read check compares it with "1"
 * rather than testing a boolean.
 */
package com.garsator.yimi.app.b.bean;

/**
 * Message centre row; isRead "1" means read.
 */
public class MessageBean {

    private String id;
    private String messageTitle;
    private String messageTime;
    private String isRead;

    public String getId() {
        return id;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public String getIsRead() {
        return isRead;
    }
}
