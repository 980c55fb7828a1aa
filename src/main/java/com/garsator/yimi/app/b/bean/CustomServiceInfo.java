/*
 * Holds one chat contact row. Gson fills nickName, userid and the nested UserInfo from their JSON
 * keys. The chat-state fields (latest record and time, counts, direction, status, group flag and
 * conversation type) have no SerializedName, so Gson matches them only by their own names, and
 * otherwise they are set through setters. UserInfo is a non-static inner class, so serializing it
 * also serializes the enclosing CustomServiceInfo, which is itself Serializable.
 */
package com.garsator.yimi.app.b.bean;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomServiceInfo implements Serializable {

    /**
     * Starts false while chatType starts at the single-chat type; nothing here keeps the two
     * consistent when one of them is changed.
     */
    private boolean isGroup = false; //是否是群组
    private EMConversation.EMConversationType chatType = EMConversation.EMConversationType.Chat; //会话类型

    @SerializedName("userInfo")
    private UserInfo userInfo;
    private String latestChatTime;
    private String latestRecord;
    /**
     * msgCount and unreadMsgCount are plain ints, with no check that the unread count stays within
     * the total.
     */
    private int msgCount;//消息总数
    private int unreadMsgCount;//未读消息数
    private EMMessage.Direct direct;
    private EMMessage.Status status;

    /**
     * The JSON key loginName fills nickName and userId fills userid, so the Java names differ from
     * the keys.
     */
    @SerializedName("loginName")
    private String nickName;
    @SerializedName("userId")
    private String userid;

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setLatestRecord(String latestRecord) {
        this.latestRecord = latestRecord;
    }

    public void setLatestChatTime(String latestChatTime) {
        this.latestChatTime = latestChatTime;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public void setDirect(EMMessage.Direct direct) {
        this.direct = direct;
    }

    public void setStatus(EMMessage.Status status) {
        this.status = status;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserid() {
        return userid;
    }

    public EMConversation.EMConversationType getChatType() {
        return chatType;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getLatestChatTime() {
        return latestChatTime;
    }

    public String getLatestRecord() {
        return latestRecord;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public EMMessage.Direct getDirect() {
        return direct;
    }

    public EMMessage.Status getStatus() {
        return status;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setChatType(EMConversation.EMConversationType chatType) {
        this.chatType = chatType;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Non-static, so each UserInfo keeps a hidden reference to its CustomServiceInfo; the logoUrl
     * key maps to iconAddress.
     */
    public class UserInfo implements Serializable {

        @SerializedName("logoUrl")
        private String iconAddress;
        @SerializedName("easemobCode")
        private String easemobCode;

        public String getIconAddress() {
            return iconAddress;
        }

        public String getEasemobCode() {
            return easemobCode;
        }

        public void setEasemobCode(String easemobCode) {
            this.easemobCode = easemobCode;
        }

        public void setIconAddress(String iconAddress) {
            this.iconAddress = iconAddress;
        }
    }

}
