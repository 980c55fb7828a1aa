/*
 * Handles the reply to ConfirmOrderActivity's order-confirmation request. Both outcomes clear
 * confirmRequested and stop the pull-to-refresh after 500 ms. An error shows a toast and an error
 * view. A null or empty order shows an empty view. Each of these views retries with the same
 * ToConfirmBean. A usable order gets opt-out entries added, is stored on the activity and drawn by
 * the adapter, address view and summary views. Every reply then disables pull-to-refresh and
 * broadcasts AddGoods.
 */
package com.garsator.yimi.app.activity;

import android.content.Intent;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshBase;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean;
import com.garsator.yimi.app.b.bean.requestBean.ToConfirmBean;

class ConfirmOrderCallback extends com.eldero.library_v3.net.okhttp.callback.ResultCallback<ConfirmOrderBean> {
    final ConfirmOrderActivity activity;
    final ToConfirmBean bean;

    ConfirmOrderCallback(ConfirmOrderActivity activity, ToConfirmBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onError(boolean b, int i, String s) {
        // All work is skipped when statusView4 is null, so no view is touched without it.
        if (activity.statusView4 != null) {

            // The flag is reset on both error and success, so it never stays set after a reply.
            activity.confirmRequested = false;

            activity.stopRefreshDelayed(500);

            activity.showToast(s);

            activity.statusView4.showError(new ErrorRetryClickListener(this));
        }
    }

    @Override
    public void onResponse(boolean b, ConfirmOrderBean orderBean) {
        if (activity.statusView4 != null) {

            activity.confirmRequested = false;

            activity.stopRefreshDelayed(500);

            if (orderBean != null) {
                if (orderBean.lisOrders == null || orderBean.lisOrders.size() == 0) {
                    activity.statusView4.showEmpty(new EmptyOrderRetryClickListener(this));
                } else {

                    // nowBuyType is stored as a string, for example 1 becomes "1".
                    orderBean.isNowBuy = String.valueOf(activity.nowBuyType);

                    // 遍历数据 设置优惠
                    for (int i = 0; i < orderBean.lisOrders.size(); i++) {
                        com.garsator.yimi.app.b.bean.ConfirmOrderBean.OrderStoreBean storeBean = orderBean.lisOrders.get(i);
                        if (storeBean.storeActivityList != null && storeBean.storeActivityList.size() > 0) {
                            // The "不参加" (not participating) entry is prepended only when the list
                            // has choices. An empty list stays empty, and a non-empty one always
                            // has the opt-out at index 0.
                            storeBean.storeActivityList.add(0, new com.garsator.yimi.app.b.bean.ConfirmOrderBean.ActivityStoreBean("-1", "-1", "-1", "不参加", "0"));
                        }
                        if (storeBean.userCouponList != null && storeBean.userCouponList.size() > 0) {
                            storeBean.userCouponList.add(0, new com.garsator.yimi.app.b.bean.ConfirmOrderBean.CouponStoreBean("-1", "-1", "不使用", "0"));
                        }
                    }

                    if (orderBean.platformCouponList != null && orderBean.platformCouponList.size() > 0) {
                        // The platform list gets the same "不使用" (not used) entry at index 0, again
                        // only when it is non-empty.
                        orderBean.platformCouponList.add(0, new com.garsator.yimi.app.b.bean.ConfirmOrderBean.PlatformCoupon("-1", "-1", "不使用", 0.0, "0"));
                    }

                    activity.orderBean = orderBean;

                    activity.orderAdapter.setOrder(orderBean);

                    // noteMap is emptied so nothing kept from an earlier load stays with the new
                    // order.
                    activity.orderAdapter.noteMap.clear();

                    activity.updateData(activity.orderAdapter, orderBean.lisOrders);

                    activity.addressView.setData(orderBean.userInfo);
                    activity.commonOrderView.setData(orderBean);
                    activity.commonOrderView.setListener(new ConfirmOrderOperationListener(this));

                    activity.showOrderSummary(true, orderBean);
                }
            } else {
                activity.statusView4.showEmpty(new NullOrderRetryClickListener(this));
            }

            // This runs for empty, null and filled replies alike.
            activity.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

            Intent intent = new Intent();
            intent.setAction("com.garsator.yimi.app.b.AddGoods");
            activity.broadcastManager.sendBroadcast(intent);
        }
    }
}
