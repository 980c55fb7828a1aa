/*
 * Passed to CancelOrderDialog as its success listener. It holds the detail activity, and its only
 * action is finishing that activity.
 */
package com.garsator.yimi.app.buyer.activity.order;

import com.garsator.yimi.app.b.util.CancelOrderDialog;

/**
 * 取消订单成功后关闭页面
 */
class CancelSuccessListener implements CancelOrderDialog.SuccessListener {
    final OrderDetailActivity activity;

    CancelSuccessListener(OrderDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.finish();
    }
}
