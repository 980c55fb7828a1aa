/*
 * Describes a shop home page: store identity fields plus a list of advertising groups, each
 * holding its own list of advertised goods entries. Every scalar value is a String, stored and
 * returned unchanged through getter/setter pairs, and nested lists are kept by reference. All
 * three levels implement Serializable, and the nested classes are static, so groups and entries
 * can be built without a ShopHomeBean instance.
 */
package com.garsator.yimi.app.b.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺首页
 * 
 * storeId    店铺id
logoUrl    logo地址
storeName    店铺名称
isShouc
 */
public class ShopHomeBean implements Serializable {
	private String storeId;

	private String logoUrl;

	private String storeName;

	/**
	 * Kept as a String flag; compare it against the exact text the source sends rather than
	 * treating it as a boolean.
	 */
	private String isShouc;

	/**
	 * Two-level nesting: each group's getGoodsLlist gives that group's entries, so reaching one
	 * entry takes a group index and then an entry index.
	 */
	private List<GoodsAdvertisingListBean> goodsAdvertisingList;

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getIsShouc() {
		return isShouc;
	}

	public void setIsShouc(String isShouc) {
		this.isShouc = isShouc;
	}

	public List<GoodsAdvertisingListBean> getGoodsAdvertisingList() {
		return goodsAdvertisingList;
	}

	public void setGoodsAdvertisingList(List<GoodsAdvertisingListBean> goodsAdvertisingList) {
		this.goodsAdvertisingList = goodsAdvertisingList;
	}

	/**
	 * One advertising group; it is static, so new GoodsAdvertisingListBean() works without an
	 * outer instance, unlike SettlementDetailBean.GoodsBean.
	 */
	public static class GoodsAdvertisingListBean implements Serializable {
		private List<GoodsLlistBean> goodsLlist;

		public List<GoodsLlistBean> getGoodsLlist() {
			return goodsLlist;
		}

		public void setGoodsLlist(List<GoodsLlistBean> goodsLlist) {
			this.goodsLlist = goodsLlist;
		}

		/**
		 * One advertised entry; its status-like fields are coded Strings, so checks must compare
		 * text, e.g. "1".equals(goodsIsUp), not numbers.
		 */
		public static class GoodsLlistBean implements Serializable {
			/**
			 * 商品ID
			 *
			 */
			private String goodsId;
			/**
			 * 图片路径
			 *
			 */
			private String picUrl;
			/**
			 * 页面ID
			 *
			 */
			private String pageId;
			/**
			 * 广告
			 *
			 */
			private String advertisingLanguage;
			/**
			 * 商品所为批次编号
			 *
			 */
			private String batchNum;
			/**
			 * 更新类型
			 */
			private String forwordType;

			/**
			 * 活动状态(1进行中 2已结束)
			 */
			private String activeStatus;

			/**
			 * 商品类型(0代表积分商城，1代表实物商品)
			 */
			private String goodsType;

			/**
			 * 商品是否已删除(1删除 ，0可用)
			 */
			private String goodsIsDel;

			/**
			 * 商品是否上架(1代表上架,0代表已下架)
			 */
			private String goodsIsUp;

			/**
			 * 当前售价
			 */
			private String bargainPrice;

			/**
			 * 一米价
			 */
			private String goodsPrice;

			/**
			 * Stored and returned as given, with no other use in this class.
			 */
			private String platformClassification;

			/**
			 * Prices are Strings here, while ShoppingCartBean.GoodsListBean holds them as doubles,
			 * so copying a value across needs parsing, e.g. Double.parseDouble("12.5").
			 */
			public String getGoodsPrice() {
				return goodsPrice;
			}

			public void setGoodsPrice(String goodsPrice) {
				this.goodsPrice = goodsPrice;
			}

			public String getBargainPrice() {
				return bargainPrice;
			}

			public void setBargainPrice(String bargainPrice) {
				this.bargainPrice = bargainPrice;
			}

			public String getPlatformClassification() {
				return platformClassification;
			}

			public void setPlatformClassification(String platformClassification) {
				this.platformClassification = platformClassification;
			}

			public String getGoodsId() {
				return goodsId;
			}

			public void setGoodsId(String goodsId) {
				this.goodsId = goodsId;
			}

			public String getPicUrl() {
				return picUrl;
			}

			public void setPicUrl(String picUrl) {
				this.picUrl = picUrl;
			}

			public String getPageId() {
				return pageId;
			}

			public void setPageId(String pageId) {
				this.pageId = pageId;
			}

			public String getAdvertisingLanguage() {
				return advertisingLanguage;
			}

			public void setAdvertisingLanguage(String advertisingLanguage) {
				this.advertisingLanguage = advertisingLanguage;
			}

			public String getBatchNum() {
				return batchNum;
			}

			public void setBatchNum(String batchNum) {
				this.batchNum = batchNum;
			}

			public String getForwordType() {
				return forwordType;
			}

			public void setForwordType(String forwordType) {
				this.forwordType = forwordType;
			}

			public String getActiveStatus() {
				return activeStatus;
			}

			public void setActiveStatus(String activeStatus) {
				this.activeStatus = activeStatus;
			}

			public String getGoodsType() {
				return goodsType;
			}

			public void setGoodsType(String goodsType) {
				this.goodsType = goodsType;
			}

			public String getGoodsIsDel() {
				return goodsIsDel;
			}

			public void setGoodsIsDel(String goodsIsDel) {
				this.goodsIsDel = goodsIsDel;
			}

			/**
			 * Nothing here checks that goodsIsUp or goodsIsDel hold only the coded values listed
			 * above.
			 */
			public String getGoodsIsUp() {
				return goodsIsUp;
			}

			public void setGoodsIsUp(String goodsIsUp) {
				this.goodsIsUp = goodsIsUp;
			}

		}

	}
}
