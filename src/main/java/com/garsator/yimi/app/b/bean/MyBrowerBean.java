/*
 * Read-only browsing-history row; the type code sits in the upper-case field TYPE, read through
 * getTYPE, and isUp is kept as a String.
 */
package com.garsator.yimi.app.b.bean;

/**
 * Browsing history row; TYPE "0" is goods, anything else a store.
 */
public class MyBrowerBean {

    private String goodsid;
    /**
     * Compared as a string, so "0" must be matched with equals; null falls into the store case.
     */
    private String TYPE;
    private String name;
    private String imgUrl;
    private String isUp;

    public String getGoodsid() {
        return goodsid;
    }

    public String getTYPE() {
        return TYPE;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsUp() {
        return isUp;
    }
}
