/*
 * Goods record with getters and mostly setters, so a caller can fill it field by field when
 * building one by hand. Prices, limits and the presell flag are strings, while buyNum and isUp are
 * ints that default to 0. The two lists hold the promotions and the specs. productSetList has a
 * setter and activityList has none, so a hand-built bean keeps a null activity list.
 */
package com.garsator.yimi.app.b.bean;

import java.util.List;

/**
 * Goods list item. Also built by hand for the buy dialog from a goods detail or a cart line.
 */
public class GoodsBean {

    private String goodsId;
    private String priceId;
    private String storeId;
    /**
     * Has a getter but no setter, so a bean built by hand always returns null here.
     */
    private String storeName;
    private String name;
    private String imageUrl;
    private String specification;
    private String money;
    /**
     * Kept as text next to money; no comparison or parsing of the two happens in this class.
     */
    private String bargainPrice;
    private String limitBuy;
    private String isProdPresell;
    /**
     * Starts at 0 until setBuyNum is called.
     */
    private int buyNum;
    /**
     * An int here, whereas MyBrowerBean keeps its isUp as a String.
     */
    private int isUp;
    private List<ActivityListBean> activityList;
    private List<ProductSetListBean> productSetList;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBargainPrice() {
        return bargainPrice;
    }

    public void setBargainPrice(String bargainPrice) {
        this.bargainPrice = bargainPrice;
    }

    public String getLimitBuy() {
        return limitBuy;
    }

    public void setLimitBuy(String limitBuy) {
        this.limitBuy = limitBuy;
    }

    public String getIsProdPresell() {
        return isProdPresell;
    }

    public void setIsProdPresell(String isProdPresell) {
        this.isProdPresell = isProdPresell;
    }

    public int getBuyNum() {
        return buyNum;
    }

    /**
     * No bound check: a zero or negative count is stored as given.
     */
    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getIsUp() {
        return isUp;
    }

    public void setIsUp(int isUp) {
        this.isUp = isUp;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public List<ProductSetListBean> getProductSetList() {
        return productSetList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getProductSetList.
     */
    public void setProductSetList(List<ProductSetListBean> productSetList) {
        this.productSetList = productSetList;
    }

    /**
     * Promotion on the goods; type 1 满减, 2 满赠, 3 买赠, 4 满邮, 5 特价, 6 优惠券, 7 平台优惠券.
     */
    public static class ActivityListBean {
        /**
         * Kept as a String, so the codes listed above are matched as text, for example "1" rather
         * than 1.
         */
        private String type;
        private String activityName;

        public String getType() {
            return type;
        }

        public String getActivityName() {
            return activityName;
        }
    }

    /**
     * One spec of the goods ("productSetList"), handed on to the buy dialog.
     */
    public static class ProductSetListBean {
        /**
         * Public fields with no accessors. Every value, stock included, is a String that is read
         * and written directly.
         */
        public String priceId, specification, releaseDate, money, bargainPrice, isProdPresell, limitBuy, stock;
    }
}
