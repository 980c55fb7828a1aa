/*
 * Opens ZpbsDetailActivity from the ZpbsAdapter's context for the clicked retail order, passing
 * only its order code, under the key orderCode.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.b.activity.retail.ZpbsDetailActivity;
import com.garsator.yimi.app.b.bean.RetailBean;

class ZpbsOpenDetailListener implements View.OnClickListener {

    ZpbsAdapter adapter;
    RetailBean bean;

    ZpbsOpenDetailListener(ZpbsAdapter adapter, RetailBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, ZpbsDetailActivity.class);
        // The detail screen receives the order code as its only extra.
        intent.putExtra("orderCode", bean.getOrderCode());
        adapter.context.startActivity(intent);
    }
}
