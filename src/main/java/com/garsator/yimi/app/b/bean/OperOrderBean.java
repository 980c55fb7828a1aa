/*
 * Holds one order summary, with money amounts as Strings and lists of goods and gift items; the
 * gift items reuse ConfirmOrderBean.PresentBean.
 */
package com.garsator.yimi.app.b.bean;

import java.io.Serializable;
import java.util.List;

public class OperOrderBean implements Serializable {

    public String orderCode;
    public String totalMoney;
    public String discountMoney;
    public String transportExpenses;
    public String quickTransportExpenses;
    public String serviceExpenses;
    public String receiveTime; // 收货时间
    public String consignee;
    public String consigneeNumber;
    public String receiptAddress;
    public List<GoodsOrderBean> goodsList;
    public List<ConfirmOrderBean.PresentBean> presentGoods;
    /**
     * The only field with an initializer: a new instance starts clickable (true), while every
     * other field starts null.
     */
    public boolean isCanClick = true;

    public static class GoodsOrderBean implements Serializable {
        public String goodsId;
        public String setId;
        public String goodsName;
        public String buySelectProperties;
        public String buySelectPriceInterval;
        public String buyNum;
        /**
         * unitPrice is the only numeric field here; buyNum stays a String.
         */
        public double unitPrice;
        public String stock;
        public String goodsPictureUrl;
        public String isPresell;
        public String isSaleGift;
        public String isSalePrice;
    }
}
