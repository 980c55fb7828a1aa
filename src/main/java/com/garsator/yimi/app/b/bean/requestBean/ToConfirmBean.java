/*
 * Request payload for the orders a shopper is confirming: a list of per-seller orders, each
 * carrying its goods, plus an isNowBuy string. The nested classes are filled through their
 * constructors and implement Serializable, so the whole tree can be passed as one object.
 */
package com.garsator.yimi.app.b.bean.requestBean;

import java.io.Serializable;
import java.util.List;

public class ToConfirmBean implements Serializable {
    public List<MakeConfirmOrder> orderList;
    public String isNowBuy;

    public static class MakeConfirmOrder implements Serializable {
        public String sellId,sellName,orderType;
        /**
         * Order total as the caller passes it in; the constructor does not derive it from
         * goodsList.
         */
        public double totalMoney;
        public List<MakeConfirmGoods> goodsList;

        public MakeConfirmOrder(String sellId, String sellName,  double totalMoney,String orderType,List<MakeConfirmGoods> goodsList) {
            this.sellId = sellId;
            this.sellName = sellName;
            this.totalMoney = totalMoney;
            this.orderType = orderType;
            this.goodsList = goodsList;
        }
    }

    public static class MakeConfirmGoods implements Serializable {
        public int buyNum;
        public String goodsId, goodsName, imageUrl;
        public double goodsPrice;

        public MakeConfirmGoods(int buyNum, String goodsId, String goodsName, double goodsPrice, String imageUrl) {
            this.buyNum = buyNum;
            this.goodsId = goodsId;
            this.goodsName = goodsName;
            this.goodsPrice = goodsPrice;
            this.imageUrl = imageUrl;
        }
    }
}
