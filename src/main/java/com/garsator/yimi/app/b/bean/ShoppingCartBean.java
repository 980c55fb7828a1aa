/*
 * Models one store's group in a shopping cart: store fields, a group selection flag, a stored
 * subtotal and an order type, plus a list of goods lines in the static nested GoodsListBean. Each
 * line carries its prices as doubles, a quantity that starts at 1, stock, on-shelf and
 * purchase-limit ints, and its own selection flag. No method here computes subtotal from the
 * lines, keeps the group flag in step with the line flags, or checks quantity against stock or
 * limits, so callers must keep these consistent. Both classes are Serializable and print their
 * contents through toString.
 */
package com.garsator.yimi.app.b.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartBean implements Serializable {
    /**
     * The accessors drop the is prefix, isGroupSelected() and setGroupSelected(), so bean-style
     * tools see the property as groupSelected while the field keeps the prefix.
     */
    private boolean isGroupSelected;
    private String storeId;
    private String storeName;
    /**
     * A double, so sums can pick up binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004;
     * round or format it before showing it.
     */
    private double subtotal;
    private String orderType;

    private List<GoodsListBean> goodsList;

    public boolean isGroupSelected() {
        return isGroupSelected;
    }

    public void setGroupSelected(boolean isGroupSelected) {
        this.isGroupSelected = isGroupSelected;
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

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public String toString() {
        // Leaves out isGroupSelected; storeId prints unquoted, and a standard List prints each
        // line through GoodsListBean.toString.
        return "ShoppingCartBean{" +
                "storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                ", subtotal=" + subtotal +
                ", orderType='" + orderType + '\'' +
                ", goodsList=" + goodsList +
                '}';
    }

    /**
     * Static, so a line can be created on its own with new GoodsListBean().
     */
    public static class GoodsListBean implements Serializable {
        private String goodsId;
        private String setId;
        private String goodsName;

        // 一米价
        private double goodsPrice;

        // 当前售价
        private double bargainPrice;

        /**
         * Starts at 1, so a freshly built line reports a quantity of one, e.g. new
         * GoodsListBean().getBuyNum() returns 1, until setBuyNum changes it; no lower or upper
         * bound is enforced.
         */
        private int buyNum = 1;
        private String isProdPresell;
        private String isBargainPrice;
        private String isLargessGoods;
        private String releaseDate;
        private String specification;
        /**
         * Nothing here caps buyNum at stock; e.g. setBuyNum(5) with a stock of 3 is accepted.
         */
        private int stock;
        private String imageUrl;
        private String actType;
        /**
         * Per-line selection, independent of the owning group's flag; its setter is
         * setChildSelected, again dropping the is prefix.
         */
        private boolean isChildSelected;
        /**
         * Stored and returned as given, and not part of toString.
         */
        private String priceId;

        // 是否上架
        private int isUp;

        // 是否限购
        private int limitBuy;

        public double getBargainPrice() {
            return bargainPrice;
        }

        public void setBargainPrice(double bargainPrice) {
            this.bargainPrice = bargainPrice;
        }

        /**
         * Returns the raw int flag; no range check happens on set, so any int can come back.
         */
        public int getIsUp() {
            return isUp;
        }

        public void setIsUp(int isUp) {
            this.isUp = isUp;
        }

        /**
         * Also returned raw; nothing here compares buyNum against this value.
         */
        public int getLimitBuy() {
            return limitBuy;
        }

        public void setLimitBuy(int limitBuy) {
            this.limitBuy = limitBuy;
        }

        public String getPriceId() {
            return priceId;
        }

        public void setPriceId(String priceId) {
            this.priceId = priceId;
        }

        public boolean isChildSelected() {
            return isChildSelected;
        }

        public void setChildSelected(boolean isChildSelected) {
            this.isChildSelected = isChildSelected;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getSetId() {
            return setId;
        }

        public void setSetId(String setId) {
            this.setId = setId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public String getIsProdPresell() {
            return isProdPresell;
        }

        public void setIsProdPresell(String isProdPresell) {
            this.isProdPresell = isProdPresell;
        }

        public String getIsBargainPrice() {
            return isBargainPrice;
        }

        public void setIsBargainPrice(String isBargainPrice) {
            this.isBargainPrice = isBargainPrice;
        }

        public String getIsLargessGoods() {
            return isLargessGoods;
        }

        public void setIsLargessGoods(String isLargessGoods) {
            this.isLargessGoods = isLargessGoods;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getActType() {
            return actType;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Leaves out bargainPrice, isChildSelected, priceId, isUp and limitBuy, so two lines that
         * differ only in those fields print alike.
         */
        @Override
        public String toString() {
            return "GoodsListBean{" +
                    "goodsId=" + goodsId +
                    ", setId=" + setId +
                    ", goodsName='" + goodsName + '\'' +
                    ", goodsPrice=" + goodsPrice +
                    ", buyNum=" + buyNum +
                    ", isProdPresell='" + isProdPresell + '\'' +
                    ", isBargainPrice='" + isBargainPrice + '\'' +
                    ", isLargessGoods='" + isLargessGoods + '\'' +
                    ", releaseDate='" + releaseDate + '\'' +
                    ", specification='" + specification + '\'' +
                    ", stock=" + stock +
                    ", actType=" + actType +
                    ", imageUrl=" + imageUrl +
                    '}';
        }
    }
}
