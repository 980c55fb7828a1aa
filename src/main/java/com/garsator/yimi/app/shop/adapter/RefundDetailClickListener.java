/*
 * Opens RefundDetailActivity for one refund entry, passing only its drawback application id.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.b.activity.aftersales.RefundDetailActivity;
import com.garsator.yimi.app.b.bean.RefundBean;

class RefundDetailClickListener implements View.OnClickListener {
    final RefundManageAdapter adapter;
    final RefundBean bean;

    RefundDetailClickListener(RefundManageAdapter adapter, RefundBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.context, RefundDetailActivity.class);
        // This id is the only value the refund detail screen receives from this listener.
        intent.putExtra("drawbackApplicationId", this.bean.getDrawbackApplicationId());
        this.adapter.context.startActivity(intent);
    }
}
