/*
 * Holds one app-update record as private fields, with a getter and setter for each and a toString
 * that lists every field for logging. It implements Serializable, and every field is a String or
 * an int, so the whole record can go through Java serialization.
 */
package com.garsator.yimi.app.b.bean;

import java.io.Serializable;

public class AppUpdateBean implements Serializable {

    private String user_type;
    /**
     * Kept as an int, unlike the String fields around it, so an unset value reads as 0 rather than
     * null; the code here gives no meaning to particular values.
     */
    private int isUpdated;
    private String app_type;
    private String version;
    private String version_id;
    private String introduction;
    private String new_Url;

    public int getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(int isUpdated) {
        this.isUpdated = isUpdated;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getNew_Url() {
        return new_Url;
    }

    public void setNew_Url(String new_Url) {
        this.new_Url = new_Url;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion_id() {
        return version_id;
    }

    public void setVersion_id(String version_id) {
        this.version_id = version_id;
    }

    @Override
    public String toString() {
        // Quotes each String field but not isUpdated, so a null string prints as quoted text, for
        // example version='null'.
        return "AppUpdateBean{" +
                "user_type='" + user_type + '\'' +
                ", isUpdated=" + isUpdated +
                ", app_type='" + app_type + '\'' +
                ", version='" + version + '\'' +
                ", version_id='" + version_id + '\'' +
                ", introduction='" + introduction + '\'' +
                ", new_Url='" + new_Url + '\'' +
                '}';
    }
}
