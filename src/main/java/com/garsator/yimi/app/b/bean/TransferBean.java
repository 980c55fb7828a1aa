/*
 * Carries one transfer or pick-up order row: order and order-line ids, buyer name and phone,
 * status, receipt address, send time and a pick-up flag, all as text with getters only.
 */
package com.garsator.yimi.app.b.bean;

/**
 * Transfer / pick-up order row.
 */
public class TransferBean {

    private String orderCode;
    private String orderGoodsId;
    private String buyName;
    private String phone;
    private String orderStatus;
    private String receiptAddress;
    private String sendTime;
    /**
     * A flag held as text, so callers compare its string value.
     */
    private String isPickUp;

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderGoodsId() {
        return orderGoodsId;
    }

    public String getBuyName() {
        return buyName;
    }

    public String getPhone() {
        return phone;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getReceiptAddress() {
        return receiptAddress;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getIsPickUp() {
        return isPickUp;
    }
}
