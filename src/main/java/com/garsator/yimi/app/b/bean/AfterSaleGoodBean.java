/*
 * Read-only after-sale goods row; the bought and exchanged quantities are kept as strings, so
 * callers parse them before doing any arithmetic.
 */
package com.garsator.yimi.app.b.bean;

/**
 * Goods row of an after-sale order.
 */
public class AfterSaleGoodBean {

    private String goodsName;
    private String buyNum;
    private String exchangeNum;

    public String getGoodsName() {
        return goodsName;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public String getExchangeNum() {
        return exchangeNum;
    }
}
