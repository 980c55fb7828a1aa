/*
 * Carries the full detail of one retail order: the RetailBean fields plus the order id, an
 * ordinary transport fee and the create, pay and send times. All fields are text or lists with
 * getters only, so nothing in the shown code assigns them.
 */
package com.garsator.yimi.app.b.bean;

import java.util.List;

/**
 * Seller retail order detail.
 */
public class RetailDetailBean {

    private String orderId;
    private String orderCode;
    private String orderStatus;
    private String payMethod;
    private String buyName;
    private String phone;
    private String userAddress;
    /**
     * Two fees are kept apart, quickTransportExpenses and transportExpenses, each read through its
     * own getter.
     */
    private String quickTransportExpenses;
    private String transportExpenses;
    private String arrivedTime;
    /**
     * The three times are passed through as received text; no parsing or format is applied here.
     */
    private String createTime;
    private String payTime;
    private String sendTime;
    private String totalMoney;
    private String discountMoney;
    /**
     * These lists are null unless assigned, so callers that iterate them must check first.
     */
    private List<GoodsBean> goodsList;
    private List<NewOrderBean.PresentGoodBean> presentGoods;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getBuyName() {
        return buyName;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getQuickTransportExpenses() {
        return quickTransportExpenses;
    }

    public String getTransportExpenses() {
        return transportExpenses;
    }

    public String getArrivedTime() {
        return arrivedTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public List<NewOrderBean.PresentGoodBean> getPresentGoods() {
        return presentGoods;
    }
}
