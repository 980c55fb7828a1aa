/*
 * Carries one return or exchange application: ids for the service request, the order and the order
 * line, goods and quantity, apply time, states and receipt address, plus the goods and gifts
 * involved. All values are text or lists with getters only.
 */
package com.garsator.yimi.app.b.bean;

import java.util.List;

/**
 * Return / exchange management row.
 */
public class ReturnChangeBean {

    private String customerServiceId;
    private String orderId;
    private String orderCode;
    private String orderGoodsId;
    private String goodsName;
    private String buyNum;
    private String applyTime;
    /**
     * Two status texts are kept side by side, state and orderStatus, each with its own getter.
     */
    private String state;
    private String orderStatus;
    /**
     * isEffective and isMediateOrder are flags held as text, not booleans, so callers compare
     * their string values.
     */
    private String isEffective;
    private String isMediateOrder;
    private String receiptAddress;
    private List<NewOrderBean.GoodBean> goodList;
    /**
     * Gifts use ConfirmOrderBean's nested type while goods use NewOrderBean's.
     */
    private List<ConfirmOrderBean.PresentBean> giftList;

    public String getCustomerServiceId() {
        return customerServiceId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderGoodsId() {
        return orderGoodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getState() {
        return state;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getIsEffective() {
        return isEffective;
    }

    public String getIsMediateOrder() {
        return isMediateOrder;
    }

    public String getReceiptAddress() {
        return receiptAddress;
    }

    public List<NewOrderBean.GoodBean> getGoodList() {
        return goodList;
    }

    public List<ConfirmOrderBean.PresentBean> getGiftList() {
        return giftList;
    }
}
