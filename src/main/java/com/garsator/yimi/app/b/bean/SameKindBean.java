/*
 * Carries one same-kind price comparison item as public String fields; each @SerializedName pins
 * the JSON key, so Gson keeps mapping that key even if a field is renamed.
 */
package com.garsator.yimi.app.b.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 同类比价
 * 
 * 
 */
public class SameKindBean {
	/**
	 * 商品id
	 */
	@SerializedName("goodsId")
	public String goodsId;

	/**
	 * 商品图片
	 */
	@SerializedName("imageUrl")
	public String imageUrl;

	/**
	 * 商品名字
	 */
	@SerializedName("name")
	public String name;

	/**
	 * 套系id
	 */
	@SerializedName("setId")
	public String setId;

	/**
	 * 套系名字
	 */
	@SerializedName("setName")
	public String setName;

	/**
	 * 一米价
	 */
	@SerializedName("money")
	public String money;

	/**
	 * 当前售价
	 */
	@SerializedName("bargainPrice")
	public String bargainPrice;

	/**
	 * 规格
	 */
	@SerializedName("goodsName")
	public String goodsName;
	
	 /**
	  * Builds a one-line debug string with every field quoted; a null field shows as the text null
	  * inside quotes, e.g. money='null'.
	  */
	 @Override
     public String toString() {
         return "SameKindBean{" +
                 "goodsId='" + goodsId + '\'' +
                 ", imageUrl='" + imageUrl + '\'' +
                 ", name='" + name + '\'' +
                 ", setId='" + setId + '\'' +
                 ", setName='" + setName + '\'' +
                 ", money='" + money + '\'' +
                 ", bargainPrice='" + bargainPrice + '\'' +
                 ", goodsName='" + goodsName + '\'' +
                 '}';
     }

}
