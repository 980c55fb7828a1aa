/*
 * Carries one banner entry in public fields that Gson fills from the listed JSON keys, or by field
 * name where no annotation is given.
 */
package com.garsator.yimi.app.b.bean;

import com.google.gson.annotations.SerializedName;

public class BannerBean {

    @SerializedName("pageId")
    public String pageId;
    @SerializedName("picUrl")
    public String picUrl;
    @SerializedName("goodsId")
    public String goodsId;
    /**
     * The JSON key forwordType lands in the field named type, so renaming either side breaks the
     * mapping.
     */
    @SerializedName("forwordType")
    public String type;
    public String goodsType;
    public String goodsIsUp;
    public String goodsIsDel;
    public String activeStatus;

    public BannerBean(String goodsId, String pageId, String picUrl) {
        this.pageId = pageId;
        this.goodsId = goodsId;
        this.picUrl = picUrl;
    }
}
