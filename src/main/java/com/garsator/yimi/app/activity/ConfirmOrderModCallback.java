/*
 * Applies the server's reply to a selection change on the confirmed order, for the store row at
 * modListIndex. For an activity (operType 0), coupon (1) or logistics (2) choice, it marks the
 * chosen entry in that store's list. It then replaces the lists the server recalculated and copies
 * the new store totals and overall prices into the activity's orderBean. On error it redraws the
 * summary view and the selected store row from orderBean as it stands, then shows the message.
 */
package com.garsator.yimi.app.activity;

import android.text.TextUtils;

import com.garsator.yimi.app.b.bean.ConfirmOrderBean;
import com.garsator.yimi.app.b.bean.ModConfirmOrderBean;

class ConfirmOrderModCallback extends com.eldero.library_v3.net.okhttp.callback.ResultCallback<ModConfirmOrderBean> {
    final ConfirmOrderActivity activity;

    ConfirmOrderModCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(boolean b, int i, String s) {
        // A null statusView4 skips the whole reply.
        if (activity.statusView4 != null) {

            // The dialog is hidden before the null check, so it never stays up on a null reply.
            activity.loadingDialog.hide();

            activity.commonOrderView.setData(activity.orderBean);
            // onError carries no index, so selectedActIndex decides which row is redrawn.
            activity.orderAdapter.refreshItem(activity.selectedActIndex);

            activity.showToast(" 错误信息：" + s);
        }
    }

    @Override
    public void onResponse(boolean b, ModConfirmOrderBean bean) {
        if (activity.statusView4 != null) {

            activity.loadingDialog.hide();

            if (bean == null) {
                // A null reply leaves orderBean and the views unchanged.
                return;
            }

            com.garsator.yimi.app.b.bean.ModConfirmOrderBean.ModOrderBean modOrderBean = bean.modOrderBean;

            int operType = modOrderBean.operType;
            int listIdx = bean.modListIndex;
            if (operType == 0) {
                // 优惠类型选择
                for(com.garsator.yimi.app.b.bean.ConfirmOrderBean.ActivityStoreBean tmpActBean : activity.orderBean.lisOrders.get(listIdx).storeActivityList) {
                    // An entry gets maxFlag "1" when its actId equals the store's actId and its
                    // actInfoId equals the store's actInfoId, with an empty actInfoId read as
                    // "-1". All other entries get "0". Example: an entry with actId "5" and an
                    // empty actInfoId matches a store with actId "5" and actInfoId "-1".
                    if(tmpActBean.actId.equals(activity.orderBean.lisOrders.get(listIdx).actId) &&
                            ((TextUtils.isEmpty(tmpActBean.actInfoId) ? "-1" : String.valueOf(tmpActBean.actInfoId)).equals(activity.orderBean.lisOrders.get(listIdx).actInfoId))) {
                        tmpActBean.maxFlag = "1";
                    } else {
                        tmpActBean.maxFlag = "0";
                    }
                }

                // The store coupon list and the platform coupon list are replaced by the server's
                // copies. Because of that, the "不使用" opt-out entry has to be prepended again
                // below, as on first load.
                activity.orderBean.lisOrders.get(listIdx).userCouponList = modOrderBean.userCouponList;
                activity.orderBean.platformCouponList = bean.platformCouponList;
                // Only an activity change updates the store's transportExpenses.
                activity.orderBean.lisOrders.get(listIdx).transportExpenses = modOrderBean.transMoney;
                if (activity.orderBean.lisOrders.get(listIdx).userCouponList != null && activity.orderBean.lisOrders.get(listIdx).userCouponList.size() > 0) {
                    activity.orderBean.lisOrders.get(listIdx).userCouponList.add(0, new com.garsator.yimi.app.b.bean.ConfirmOrderBean.CouponStoreBean("-1", "-1", "不使用", "0"));
                }
                if (activity.orderBean.platformCouponList != null && activity.orderBean.platformCouponList.size() > 0) {
                    activity.orderBean.platformCouponList.add(0, new com.garsator.yimi.app.b.bean.ConfirmOrderBean.PlatformCoupon("-1", "-1", "不使用", 0.0, "0"));
                }
            } else if (operType == 1) {
                // 优惠券选择
                for(com.garsator.yimi.app.b.bean.ConfirmOrderBean.CouponStoreBean tmpActBean : activity.orderBean.lisOrders.get(listIdx).userCouponList) {
                    // Coupons use the same match rule, but against the store's couponId and
                    // couponInfoId.
                    if(tmpActBean.actId.equals(activity.orderBean.lisOrders.get(listIdx).couponId) &&
                            ((TextUtils.isEmpty(tmpActBean.actInfoId) ? "-1" : String.valueOf(tmpActBean.actInfoId)).equals(activity.orderBean.lisOrders.get(listIdx).couponInfoId))) {
                        tmpActBean.maxFlag = "1";
                    } else {
                        tmpActBean.maxFlag = "0";
                    }
                }

                // A coupon change replaces only the platform list. The store's coupon list keeps
                // its existing opt-out entry, so none is added for it here.
                activity.orderBean.platformCouponList = bean.platformCouponList;
                if (activity.orderBean.platformCouponList != null && activity.orderBean.platformCouponList.size() > 0) {
                    activity.orderBean.platformCouponList.add(0, new com.garsator.yimi.app.b.bean.ConfirmOrderBean.PlatformCoupon("-1", "-1", "不使用", 0.0, "0"));
                }
            } else if (operType == 2) {
                // 物流选择
                for(com.garsator.yimi.app.b.bean.ConfirmOrderBean.ExpressBean tmpActBean : activity.orderBean.lisOrders.get(listIdx).logisticsList) {
                    // Logistics entries match on compId against logistIdParams alone, with no
                    // info-id part.
                    if(tmpActBean.compId.equals(activity.orderBean.lisOrders.get(listIdx).logistIdParams)) {
                        tmpActBean.maxFlag = "1";
                    } else {
                        tmpActBean.maxFlag = "0";
                    }
                }

                activity.orderBean.platformCouponList = bean.platformCouponList;
                if (activity.orderBean.platformCouponList != null && activity.orderBean.platformCouponList.size() > 0) {
                    activity.orderBean.platformCouponList.add(0, new com.garsator.yimi.app.b.bean.ConfirmOrderBean.PlatformCoupon("-1", "-1", "不使用", 0.0, "0"));
                }
            }

            // These lines run for every operType, including values outside 0 to 2, so store totals
            // and overall prices always follow the reply.
            activity.orderBean.lisOrders.get(listIdx).totalMoney = modOrderBean.totalMoney;
            activity.orderBean.lisOrders.get(listIdx).discountMoney = modOrderBean.discountMoney;
            activity.orderBean.allOrdersPri = bean.allOrdersPri;

            activity.orderBean.allMinusPri = bean.allMinusPri;


            activity.commonOrderView.setData(activity.orderBean);
            // Only the row at listIdx is redrawn, not the whole list.
            activity.orderAdapter.refreshItem(listIdx);
            activity.showOrderSummary(false, activity.orderBean);
        }
    }
}
