/*
 * Holds one product-detail response mapped by Gson: identity and store fields, price and stock as
 * Strings, HTML blocks, and lists that reuse BannerBean for pictures and GoodsBean nested types
 * for activities and product sets. isFav and shareUrl carry no SerializedName, so Gson fills them
 * only under their own names.
 */
package com.garsator.yimi.app.b.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsDetailBean {

    @SerializedName("goodsId")
    public String goodsId;
    @SerializedName("priceId")
    public String priceId;
    @SerializedName("storeName")
    public String storeName;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("productHtml")
    public String productHtml;
    @SerializedName("customerServiceHtml")
    public String customerServiceHtml;
    /**
     * limitBuy, stock and the price fields are Strings, so any numeric comparison has to parse
     * them, and a missing key leaves them null rather than 0.
     */
    @SerializedName("limitBuy")
    public String limitBuy;
    @SerializedName("stock")
    public String stock;
    @SerializedName("releaseDate")
    public String releaseDate;
    @SerializedName("sendDate")
    public String sendDate;
    @SerializedName("name")
    public String name;
    @SerializedName("goodsName")
    public String goodsName;
    @SerializedName("setName")
    public String setName;
    @SerializedName("money")
    public String money;
    @SerializedName("bargainPrice")
    public String bargainPrice;
    @SerializedName("setId")
    public String setId;
    @SerializedName("storeId")
    public String storeId;
    @SerializedName("isUp")
    public String isUp;

    @SerializedName("pictureUrlList")
    public List<BannerBean> pictureUrlList;
    /**
     * The key activityList lands in actList, and productSetList lands in productStandard.
     */
    @SerializedName("activityList")
    public List<GoodsBean.ActivityListBean> actList;
    @SerializedName("productSetList")
    public List<GoodsBean.ProductSetListBean> productStandard;
    @SerializedName("webGoodsPictureList")
    public List<GoodsPicture> webGoodsPictureList;

    public String isFav;

    @Override
    public String toString() {
        // Prints the lists through their own toString; sendDate, isUp and webGoodsPictureList do
        // not appear in the output.
        return "GoodsDetailBean{" +
                "goodsId='" + goodsId + '\'' +
                ", priceId='" + priceId + '\'' +
                ", storeName='" + storeName + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", productHtml='" + productHtml + '\'' +
                ", customerServiceHtml='" + customerServiceHtml + '\'' +
                ", limitBuy='" + limitBuy + '\'' +
                ", stock='" + stock + '\'' +
                ", releaseDate='" + releaseDate + '\'' +
                ", name='" + name + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", setName='" + setName + '\'' +
                ", money='" + money + '\'' +
                ", bargainPrice='" + bargainPrice + '\'' +
                ", setId='" + setId + '\'' +
                ", storeId='" + storeId + '\'' +
                ", pictureUrlList=" + pictureUrlList +
                ", actList=" + actList +
                ", productStandard=" + productStandard +
                ", isFav='" + isFav + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                '}';
    }

    public String shareUrl;

    /**
     * A non-static inner class, so each picture keeps a reference to its enclosing bean; it has no
     * SerializedName, so its keys must be exactly id, imageUrl1, imageUrl2 and imageUrl.
     */
    public class GoodsPicture {
        public int id;
        public String imageUrl1;
        public String imageUrl2;
        public String imageUrl;
    }

}
