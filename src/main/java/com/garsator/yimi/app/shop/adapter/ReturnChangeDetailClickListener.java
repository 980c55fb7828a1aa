/*
 * Opens the return or exchange detail screen for a tapped after-sales row. It passes the adapter's
 * type, which is the same for every row, along with the row bean's customer service id, order
 * status and effectiveness flag. The flag goes under the "effective" key.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.b.activity.aftersales.ReturnChangeDetailActivity;
import com.garsator.yimi.app.b.bean.ReturnChangeBean;

class ReturnChangeDetailClickListener implements View.OnClickListener{
    final ReturnChangeAdapter adapter;
    final ReturnChangeBean bean;

    ReturnChangeDetailClickListener(ReturnChangeAdapter adapter, ReturnChangeBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, ReturnChangeDetailActivity.class);
        intent.putExtra("type", adapter.type);
        intent.putExtra("customerServiceId", bean.getCustomerServiceId());
        intent.putExtra("orderStatus", bean.getOrderStatus());
        intent.putExtra("effective", bean.getIsEffective());
        adapter.context.startActivity(intent);
    }
}
