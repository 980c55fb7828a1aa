/*
 * Carries a single private userId field and declares no accessors.
 */
package com.garsator.yimi.app.b.bean;

import java.io.Serializable;

public class LogoutBean implements Serializable {

    private String userId; //用户id

}
