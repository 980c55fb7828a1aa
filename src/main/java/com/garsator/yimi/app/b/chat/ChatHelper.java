/*
 * Keeps one shared chat helper that logs the store user in to Easemob, recognises card messages
 * and resolves chat profiles. The instance is created when the class loads and registers itself
 * with EaseUI at once, so EaseUI calls getUser whenever it draws a user. login records the Easemob
 * code first, and setUserName and setUsers fill what getUser reads, so the user's own name and the
 * service list should be set before chat screens show.
 */
package com.garsator.yimi.app.b.chat;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.controller.EaseUI;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.exceptions.EaseMobException;
import com.eldero.library_v3.util.LogUtils;
import com.garsator.yimi.app.b.bean.UserInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Easemob glue: logs the store user in to the chat, tells the app's message kinds apart and gives
 * EaseUI the chat users' profiles.
 */
public class ChatHelper implements EaseUI.EaseUserProfileProvider {
    private static final String TAG = "ChatHelper";
    private static final ChatHelper instance = new ChatHelper();
    /**
     * Replaced whole by setUsers, not merged.
     */
    private Map<String, EaseUser> users = new HashMap<>();
    /**
     * The logged-in Easemob account; getUser compares names against it.
     */
    private String easemobCode;
    private String userName;

    private ChatHelper() {
        EaseUI.getInstance().setUserProfileProvider(this);
    }

    public static ChatHelper getInstance() {
        return instance;
    }

    /** The helper holds no Android state, so the context is not kept. */
    public static ChatHelper getInstance(Context context) {
        return instance;
    }

    /** Logs in with the user's Easemob password; a failure is only logged. */
    public void login(String easemobCode) {
        login(easemobCode, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                LogUtils.debug(TAG, "login failed: " + code + " " + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    public void login(String easemobCode, EMCallBack callback) {
        // Stored before the SDK call, so getUser knows the user's own account even while the login
        // is still running.
        this.easemobCode = easemobCode;
        EMChatManager.getInstance().login(easemobCode, UserInfo.getInstance().getEasemobPwd(), callback);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEasemobCode(String easemobCode) {
        this.easemobCode = easemobCode;
    }

    /** A goods or order card: its "msgtype" attribute holds an "order" or a "track". */
    public boolean isPictureTextMessage(EMMessage message) {
        try {
            // OrderInfo and TrackInfo read the matching object from this same attribute.
            JSONObject msgtype = message.getJSONObjectAttribute("msgtype");
            return msgtype.has("order") || msgtype.has("track");
        } catch (EaseMobException e) {
            return false;
        }
    }

    public void setUsers(Map<String, EaseUser> users) {
        this.users = users;
    }

    /** A user of the service list; the logged-in user has at least its name before that list. */
    @Override
    public EaseUser getUser(String username) {
        EaseUser user = users.get(username);
        // Example: with easemobCode "s1" and no "s1" in users, a new EaseUser "s1" with userName
        // as its nick is returned. It is not put into users, so each call builds a fresh one. Any
        // other unknown name gives null.
        if (user == null && username != null && username.equals(easemobCode)) {
            user = new EaseUser(username);
            user.setNick(userName);
        }
        return user;
    }
}
