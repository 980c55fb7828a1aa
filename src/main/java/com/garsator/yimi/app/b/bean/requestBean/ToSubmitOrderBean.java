/*
 * Serializable payload for submitting orders: buyer-level payment, platform coupon, points and
 * total fields, then one SubmitStoreBean per seller with its own logistics, coupon, activity,
 * remark, price breakdown, goods and present goods, reusing ConfirmOrderBean's item types.
 */
package com.garsator.yimi.app.b.bean.requestBean;

import com.garsator.yimi.app.b.bean.ConfirmOrderBean;

import java.io.Serializable;
import java.util.List;

public class ToSubmitOrderBean implements Serializable {
    public String userId,orderMethod,isNowBuy,platCouponId,platCouponInfoId,payType,payMethod;
    public double allDiscountPri,platCouponDisPri,totalAllPri;
    public int integralNum;
    public double integralPri;
    public List<SubmitStoreBean> orderList;
    public static class SubmitStoreBean implements Serializable{
        public String sellId,logisticsId,couponId,couponInfoId,actId,actInfoId,remark;
        public double discountPri,couponDisPri,transportPri,totalPri,actDisPri;
        public List<ConfirmOrderBean.GoodsOrderBean> goodsList;
        public List<ConfirmOrderBean.PresentBean> presentGoods;
    }
}
