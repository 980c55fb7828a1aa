/*
 * Holds the SharedPreferences key strings and the preferences file name, so reads and writes share
 * identical keys.
 */
package com.garsator.yimi.app.b.constant;

/**
 * SharedPreferences 的key在这定义
 */
public class SPKey {
    public static final String KEY_USER_INFO = "KEY_USER_INFO";
    public static final String KEY_FIRST_LAUNCH = "KEY_FIRST_LAUNCH";

    //推送通知开关
    public static final String JPUSH_SWITCH = "JPUSH_SWITCH";

    public static class XmlName{
        public static final String USERINFO_CACHE = "USERINFO_CACHE";
    }
}
