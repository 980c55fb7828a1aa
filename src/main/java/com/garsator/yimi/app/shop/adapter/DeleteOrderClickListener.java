/*
 * On click, hands this order's code to the adapter's showConfirmDialog, so nothing is deleted
 * until the user answers that dialog.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.garsator.yimi.app.b.bean.NewOrderBean;

class DeleteOrderClickListener implements View.OnClickListener {
    final NewOrderAdapter adapter;
    final NewOrderBean bean;

    DeleteOrderClickListener(NewOrderAdapter adapter, NewOrderBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        this.adapter.showConfirmDialog(this.bean.getOrderCode());
    }
}
