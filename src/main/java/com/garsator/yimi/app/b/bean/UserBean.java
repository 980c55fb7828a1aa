/*
 * Wraps a single UserInfo in the public field user.
 */
package com.garsator.yimi.app.b.bean;

public class UserBean {
    public UserInfo user; //用户信息
}
