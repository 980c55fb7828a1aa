/*
 * Holds updated order totals plus one ModOrderBean that Gson reads from the orderSeleActOrCoupon
 * key, reusing the coupon and activity types of ConfirmOrderBean so the entries have the same
 * shape.
 */
package com.garsator.yimi.app.b.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModConfirmOrderBean implements Serializable {

    public double allOrdersPri;
    public double allMinusPri;
    /**
     * An int index that the code here never checks against the bounds of any list.
     */
    public int modListIndex;
    @SerializedName("orderSeleActOrCoupon")
    public ModOrderBean modOrderBean;
    public List<ConfirmOrderBean.PlatformCoupon> platformCouponList;

    public static class ModOrderBean implements Serializable {
        public int operType;
        public String sellId; // 商家ID
        public double transMoney; // 运费
        public double totalMoney; //商品价格
        public double discountMoney; //优惠价格
        public List<ConfirmOrderBean.ActivityStoreBean> storeActivityList; // 活动
        public List<ConfirmOrderBean.CouponStoreBean> userCouponList; // 优惠券
    }
}
