/*
 * Holds one mediation record as private String fields, each read and written through its own
 * getter and setter with no checks or conversion. It is Serializable, and since every field is a
 * String, the whole record can go through Java serialization.
 */
package com.garsator.yimi.app.b.bean;

import java.io.Serializable;

public class MediateBean implements Serializable {

    /**
     * customerServiceId, orderId and orderCode are separate values, and nothing here derives one
     * from another.
     */
    private String customerServiceId;
    private String orderId;
    private String orderCode;
    private String goodsName;
    /**
     * buyNum and amount are Strings rather than numbers, so arithmetic on them needs parsing, and
     * an unset value reads as null, not 0.
     */
    private String buyNum;
    private String amount;
    private String mediateReason;
    private String applyTime;
    /**
     * theResult and mediateState are independent, and setting one never changes the other.
     */
    private String theResult;
    private String mediateState;

    public String getMediateState() {
        return mediateState;
    }

    public void setMediateState(String mediateState) {
        this.mediateState = mediateState;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCustomerServiceId() {
        return customerServiceId;
    }

    public void setCustomerServiceId(String customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMediateReason() {
        return mediateReason;
    }

    public void setMediateReason(String mediateReason) {
        this.mediateReason = mediateReason;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getTheResult() {
        return theResult;
    }

    public void setTheResult(String theResult) {
        this.theResult = theResult;
    }
}
