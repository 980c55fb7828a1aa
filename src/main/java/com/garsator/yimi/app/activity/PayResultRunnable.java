/*
 * Opens PayResultActivity with the order id, pay type, success flag and the ToSubmitOrderBean. It
 * then finishes ConfirmOrderActivity, so going back does not return to the confirmation screen.
 * Both payment listeners pass their pay type, success flag and submitBean to payDelayed.
 */
package com.garsator.yimi.app.activity;

import android.content.Intent;
import android.os.Bundle;

import com.garsator.yimi.app.b.bean.requestBean.ToSubmitOrderBean;

class PayResultRunnable implements Runnable {
    final ConfirmOrderActivity activity;
    final boolean isSuccess;
    final ToSubmitOrderBean submitBean;
    final String payType;

    PayResultRunnable(ConfirmOrderActivity activity, String payType, boolean isSuccess, ToSubmitOrderBean submitBean) {
        this.activity = activity;
        this.payType = payType;
        this.isSuccess = isSuccess;
        this.submitBean = submitBean;
    }

    @Override
    public void run() {
        // 跳转到结果界面
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra("orderId", activity.allOrderId);
        intent.putExtra("payType", payType);
        intent.putExtra("isSuccess", isSuccess);
        Bundle bundle = new Bundle();
        // submitBean is sent as a Serializable inside a Bundle, which is merged into the intent's
        // extras next to the three plain extras.
        bundle.putSerializable("submitBean", submitBean);

        intent.putExtras(bundle);
        activity.startActivity(intent);

        activity.finish();
    }
}
