/*
 * On click, builds a CancelOrderDialog with the adapter's context, this order's id and a success
 * listener that keeps a link back to this click listener.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.garsator.yimi.app.b.bean.NewOrderBean;
import com.garsator.yimi.app.b.util.CancelOrderDialog;

class CancelOrderAltClickListener implements View.OnClickListener {
    final NewOrderAdapter adapter;
    final NewOrderBean bean;

    CancelOrderAltClickListener(NewOrderAdapter adapter, NewOrderBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // A new dialog and listener are made on each click.
        new CancelOrderDialog(this.adapter.context, this.bean.getOrderId(), new CancelOrderAltSuccessListener(this));
    }
}
