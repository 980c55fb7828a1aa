/*
 * Forwards a click on an order row's button to the adapter's callback, along with the position and
 * order captured at bind time. When no callback is set, the click does nothing.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.garsator.yimi.app.b.bean.OperOrderBean;

class OperOrderClickListener implements View.OnClickListener {

    OperOrderAdapter2 adapter;
    int position;
    OperOrderBean order;

    OperOrderClickListener(OperOrderAdapter2 adapter, int position, OperOrderBean order) {
        this.adapter = adapter;
        this.position = position;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at click time, not when this listener is built.
        if (adapter.callback != null) {
            adapter.callback.onItemClick(position, order);
        }
    }
}
