/*
 * Opens the mediation request screen for one return or exchange entry, passing its service id and
 * order code and marking which kind of entry it is.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.b.activity.aftersales.ApplyMediateActivity;
import com.garsator.yimi.app.b.bean.ReturnChangeBean;

class ApplyMediateClickListener implements View.OnClickListener {
    final ReturnChangeAdapter adapter;
    final ReturnChangeBean bean;

    ApplyMediateClickListener(ReturnChangeAdapter adapter, ReturnChangeBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.context, ApplyMediateActivity.class);
        intent.putExtra("serviceId", this.bean.getCustomerServiceId());
        // The order code goes under the extra key orderId.
        intent.putExtra("orderId", this.bean.getOrderCode());
        // The adapter's type picks the mode: "2" sends from=change, and any other value, null
        // included, sends from=return; equals is called on the literal, so a null type does not
        // throw.
        if ("2".equals(this.adapter.type)) {
            intent.putExtra("from", "change");
        } else {
            intent.putExtra("from", "return");
        }
        this.adapter.context.startActivity(intent);
    }
}
