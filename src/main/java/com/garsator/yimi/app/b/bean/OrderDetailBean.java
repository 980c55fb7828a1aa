/*
 * Serializable buyer-order detail holding consignee, payment, money breakdown, store promotion and
 * coupon lines, and the time of each step, all as read-only strings. The goods and gift lists
 * reuse NewOrderBean's nested types, which are Serializable too, so the whole detail can be
 * written as a single extra.
 */
package com.garsator.yimi.app.b.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Buyer order detail; passed on as the "order" extra.
 */
public class OrderDetailBean implements Serializable {

    private String orderCode;
    private String orderType;
    private String orderStatus;
    private String isComment;
    private String storeId;
    private String storeName;
    private String consigneeName;
    private String consigneePhone;
    private String consigneeAddress;
    private String payMethod;
    private String payType;
    private String remark;
    /**
     * Amounts from totalMoney through couponPlatformPri are strings. Nothing here checks that they
     * add up, so display code parses each one and handles null.
     */
    private String totalMoney;
    private String transportExpenses;
    private String discountMoney;
    private String payMoney;
    /**
     * Name and amount come in pairs for the store coupon, the store promotion and the platform
     * coupon; each pair is read separately.
     */
    private String couponStoreName;
    private String couponStorePrice;
    private String storeActName;
    private String storeActPrice;
    private String couponPlatformName;
    private String couponPlatformPri;
    /**
     * Times are kept as text, and any step whose field was never filled stays null.
     */
    private String orderCreateTime;
    private String payTime;
    private String sendTime;
    /**
     * The field and its getter share the spelling receviceTime, so search for that spelling when
     * tracing it.
     */
    private String receviceTime;
    private String orderCloseTime;
    /**
     * The element type is NewOrderBean.GoodBean, so a goods line from the detail can be used
     * wherever an order-list goods line is expected, including as the "good" extra.
     */
    private List<NewOrderBean.GoodBean> goodsList;
    private List<NewOrderBean.PresentGoodBean> presentGoods;

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getIsComment() {
        return isComment;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayType() {
        return payType;
    }

    public String getRemark() {
        return remark;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTransportExpenses() {
        return transportExpenses;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getCouponStoreName() {
        return couponStoreName;
    }

    public String getCouponStorePrice() {
        return couponStorePrice;
    }

    public String getStoreActName() {
        return storeActName;
    }

    public String getStoreActPrice() {
        return storeActPrice;
    }

    public String getCouponPlatformName() {
        return couponPlatformName;
    }

    public String getCouponPlatformPri() {
        return couponPlatformPri;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getReceviceTime() {
        return receviceTime;
    }

    public String getOrderCloseTime() {
        return orderCloseTime;
    }

    public List<NewOrderBean.GoodBean> getGoodsList() {
        return goodsList;
    }

    public List<NewOrderBean.PresentGoodBean> getPresentGoods() {
        return presentGoods;
    }
}
