/*
 * Opens YpysDetailActivity from the YpysAdapter's context for the clicked retail order, passing
 * only its order code, under the key orderCode.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.b.activity.retail.YpysDetailActivity;
import com.garsator.yimi.app.b.bean.RetailBean;

class YpysViewDetailListener implements View.OnClickListener {

    YpysAdapter adapter;
    RetailBean bean;

    YpysViewDetailListener(YpysAdapter adapter, RetailBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, YpysDetailActivity.class);
        // This does the same as YpysOpenDetailListener, with the same extra.
        intent.putExtra("orderCode", bean.getOrderCode());
        adapter.context.startActivity(intent);
    }
}
