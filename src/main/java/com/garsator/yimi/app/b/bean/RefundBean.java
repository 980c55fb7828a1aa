/*
 * Carries one refund application row: its id, the order code, goods name, quantity, refund amount
 * and state, all as text.
 */
package com.garsator.yimi.app.b.bean;

/**
 * Seller refund management row; state "1" to "7".
 */
public class RefundBean {

    private String drawbackApplicationId;
    private String orderCode;
    private String goodsName;
    private String buyNum;
    private String drawbackMoney;
    /**
     * Compared as text by callers; the class has only getters, so the shown code never assigns any
     * field.
     */
    private String state;

    public String getDrawbackApplicationId() {
        return drawbackApplicationId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public String getDrawbackMoney() {
        return drawbackMoney;
    }

    public String getState() {
        return state;
    }
}
