/*
 * Holds the province list that Gson reads from the proviceList key, and provides a plain getter
 * and setter for it.
 */
package com.garsator.yimi.app.b.bean.city;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaBean {

    /**
     * The key keeps this exact spelling; changing the annotation stops Gson from filling the list.
     */
    @SerializedName("proviceList")
    private List<ProvinceModel> proviceList;


    public AreaBean(List<ProvinceModel> proviceList) {
        this.proviceList = proviceList;
    }

    public AreaBean() {
    }

    public List<ProvinceModel> getProviceList() {
        return proviceList;
    }

    public void setProviceList(List<ProvinceModel> proviceList) {
        this.proviceList = proviceList;
    }

    @Override
    public String toString() {
        return "AreaBean{" +
                "proviceList=" + proviceList +
                '}';
    }

}
