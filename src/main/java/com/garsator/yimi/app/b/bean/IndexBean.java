/*
 * IndexBean has no fields and only serves as the outer name for two static nested types.
 * IndexGoods wraps the list read from the goodsList key, and IndexGood holds one listed item. Gson
 * maps the annotated IndexGood fields from their keys, while the four status fields above them map
 * by their own names.
 */
package com.garsator.yimi.app.b.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndexBean {
    public IndexBean() {
    }

    @Override
    public String toString() {
        return "IndexBean{" +
                '}';
    }

    public static class IndexGoods {
        @SerializedName("goodsList")
        public List<IndexGood> goodsFloor;

        public IndexGoods(List<IndexGood> goodsFloor) {
            this.goodsFloor = goodsFloor;
        }
    }

    public static class IndexGood {
        public String activeStatus;
        public String goodsIsDel;
        public String goodsIsUp;
        public String goodsType;
        @SerializedName("pageId")
        public String pageId;
        @SerializedName("goodsId")
        public String goodsId;
        @SerializedName("picUrl")
        public String picUrl;
        /**
         * Several keys differ from the field names: advertisingLanguage maps to adsWord,
         * forwordType to type, and platformClassification to className.
         */
        @SerializedName("advertisingLanguage")
        public String adsWord;
        @SerializedName("forwordType")
        public String type;
        @SerializedName("goodsPrice")
        public String goodsPrice;
        @SerializedName("platformClassification")
        public String className;

        /**
         * Leaves the four status fields null, and its arguments run goodsId, adsWord, goodsPrice,
         * pageId, type, picUrl, className, an order that differs from the field declarations.
         */
        public IndexGood(String goodsId, String adsWord, String goodsPrice, String pageId, String type, String picUrl, String className) {
            this.goodsId = goodsId;
            this.adsWord = adsWord;
            this.goodsPrice = goodsPrice;
            this.pageId = pageId;
            this.type = type;
            this.picUrl = picUrl;
            this.className = className;
        }

        @Override
        public String toString() {
            return "IndexGood{" +
                    "goodsId='" + goodsId + '\'' +
                    ", adsWord='" + adsWord + '\'' +
                    ", goodsPrice='" + goodsPrice + '\'' +
                    ", pageId='" + pageId + '\'' +
                    ", type=" + type +
                    ", picUrl='" + picUrl + '\'' +
                    ", className='" + className + '\'' +
                    '}';
        }
    }

}
