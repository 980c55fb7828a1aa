/*
 * Read-only tracking step: the time and the description are both strings, exposed through getters
 * only.
 */
package com.garsator.yimi.app.b.bean;

/**
 * One tracking step of a delivery.
 */
public class LogisticsBean {

    private String time;
    private String compInfoDescribe;

    public String getTime() {
        return time;
    }

    public String getCompInfoDescribe() {
        return compInfoDescribe;
    }
}
