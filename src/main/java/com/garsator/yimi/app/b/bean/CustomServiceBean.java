/*
 * Wraps the list that Gson reads from the userList JSON key into customServiceInfoList.
 */
package com.garsator.yimi.app.b.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomServiceBean {

    @SerializedName("userList")
    public List<CustomServiceInfo> customServiceInfoList;

}
