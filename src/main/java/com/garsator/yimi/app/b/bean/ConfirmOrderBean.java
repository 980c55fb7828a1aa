/*
 * Models the order-confirmation payload as public fields: buyer details in OrderAddress, then one
 * OrderStoreBean per seller holding its goods, gifts, delivery options, coupons and activities,
 * with platform coupon and points figures at the top level. Every type here implements
 * Serializable, so the tree can be serialized in one piece as long as the lists themselves are
 * serializable. The nested types only hold data and compute no totals, so amounts such as
 * allOrdersPri and allMinusPri are whatever the producer set.
 */
package com.garsator.yimi.app.b.bean;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderBean implements Serializable {

    public String payType;
    public String payMethod;
    public String isNowBuy;
    public OrderAddress userInfo;
    public List<OrderStoreBean> lisOrders;
    /**
     * usedInteral is an int count while intealPrice is a double amount, and the code here does not
     * link the two.
     */
    public int usedInteral;
    public double intealPrice;
    public double allMinusPri;
    public double allOrdersPri;
    public List<PlatformCoupon> platformCouponList;
    /**
     * These three fields are set independently, and nothing here ties them to an entry in
     * platformCouponList.
     */
    public double pCouponMinusMoney;
    public String pCouponId;
    public String pCouponInfoId;

    public static class OrderAddress implements Serializable { // 地址
        public String userName;
        public String telephone;
        public String deliveryAddress;
        public String imgLogo;
        public int integral;
        public double integralPer;
    }

    /**
     * The constructor sets only the ids, the name and maxFlag, so fullMoney and fullMinus stay 0.0
     * until they are assigned.
     */
    public static class CouponStoreBean implements Serializable {
        public String actId; //满减券ID
        public String actInfoId; //优惠券ID
        public String actName; //活动名称
        public double fullMoney; //满金额
        public double fullMinus; //满减金额
        public String maxFlag;

        public CouponStoreBean(String actId, String actInfoId, String actName, String maxFlag) {
            this.actId = actId;
            this.actInfoId = actInfoId;
            this.actName = actName;
            this.maxFlag = maxFlag;
        }
    }

    /**
     * Differs from CouponStoreBean only in that its constructor also takes fullMinus; fullMoney
     * still starts at 0.0.
     */
    public static class PlatformCoupon implements Serializable {
        public String actId; //满减券ID
        public String actInfoId; //优惠券ID
        public String actName; //活动名称
        public double fullMoney; //满金额
        public double fullMinus; //满减金额
        public String maxFlag;

        public PlatformCoupon(String actId, String actInfoId, String actName, double fullMinus, String maxFlag) {
            this.actId = actId;
            this.actInfoId = actInfoId;
            this.actName = actName;
            this.fullMinus = fullMinus;
            this.maxFlag = maxFlag;
        }
    }

    /**
     * Adds actType to the coupon shape, and its constructor again leaves both amounts unset, so a
     * new entry reports fullMoney 0.0 and fullMinus 0.0.
     */
    public static class ActivityStoreBean implements Serializable {
        public String actId; //活动ID
        public String actInfoId; //满减券ID
        public String actType;
        public String actName; //活动名称
        public double fullMoney; //满金额
        public double fullMinus; //满减金额
        public String maxFlag;

        public ActivityStoreBean(String actId, String actInfoId, String actType, String actName, String maxFlag) {
            this.actId = actId;
            this.actInfoId = actInfoId;
            this.actType = actType;
            this.actName = actName;
            this.maxFlag = maxFlag;
        }
    }

    /**
     * Implements Serializable like the other nested types here. presentNum is
     * a String. The full constructor leaves specification null, and the no-arg constructor leaves
     * every field null.
     */
    public static class PresentBean implements Serializable {
        public String goodsId;
        public String goodsName;
        public String actType;
        public String presentNum;
        public String specification;
        public String actId;

        public PresentBean(String goodsId, String goodsName, String actType, String presentNum, String actId) {
            this.goodsId = goodsId;
            this.goodsName = goodsName;
            this.actType = actType;
            this.presentNum = presentNum;
            this.actId = actId;
        }

        public PresentBean() { }
    }

    /**
     * Has no explicit constructor, so only the implicit no-arg one exists and every field starts
     * as null or 0.0.
     */
    public static class ExpressBean implements Serializable {
        public String compId;
        public String compName;
        public double logisticPrice;
        public String maxFlag;
    }

    /**
     * Groups one seller's part of the order; its money fields are independent doubles that the
     * code here never sums or checks against each other.
     */
    public static class OrderStoreBean implements Serializable {
        public String userId; //用户id
        public int orderType;
        public String actId; //满减券ID
        public String actInfoId; // 优惠券ID
        public String actType;
        public String couponId;
        public String couponInfoId;
        public double totalMoney;
        public double transportExpenses;
        public double discountMoney;
        public double actMinusMoney;
        public double couponMinusMoney;
        public String logistName; // 物流
        public String logistIdParams;
        public String notes;
        public String sellId;
        public String sellName;
        public List<GoodsOrderBean> goodsList;
        public List<PresentBean> presentGoods;
        public List<ExpressBean> logisticsList;
        public List<CouponStoreBean> userCouponList;
        public List<ActivityStoreBean> storeActivityList;
    }

    /**
     * Mixes a numeric price and count with flags and stock held as Strings, so any numeric use of
     * stock must parse it first.
     */
    public static class GoodsOrderBean implements Serializable {
        public String goodsId;
        public String setId;
        public String goodsName;
        public String specification;
        public double goodsPrice;
        public int buyNum;
        public String stock;
        public String releaseDate;
        public String isProdPresell;
        public String imageUrl;
        public String actType;
        public String isLargessGoods;
        public String isBargainPrice;

    }
}
