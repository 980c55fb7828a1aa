/*
 * Serializable payload for changing confirmed orders: per-seller entries with activity, coupon and
 * logistics parameters, an operType and goods, plus isNowBuy and modListIndex.
 */
package com.garsator.yimi.app.b.bean.requestBean;

import java.io.Serializable;
import java.util.List;

public class ToModConfirmBean implements Serializable {
    public static class ModeMakeConfirmOrder implements Serializable{
        public String sellId,actIdParams,actTypeParams,actInfoIdParams,couponIdParams,couponInfoIdParams,logistIdParams;
        public int operType;
        public List<ToConfirmBean.MakeConfirmGoods> goodsList;
    }
    public List<ModeMakeConfirmOrder> orderList;
    public String isNowBuy;
    public int modListIndex;
}
