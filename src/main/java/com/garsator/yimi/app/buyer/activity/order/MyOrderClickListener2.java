/*
 * Relays another bound MyOrderActivity view's debounced click to onClick, the shared handler that
 * decides by view; the binder reference is unused.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyOrderClickListener2 extends DebouncingOnClickListener {
    final MyOrderActivity$$ViewBinder binder;
    final MyOrderActivity activity;

    MyOrderClickListener2(MyOrderActivity$$ViewBinder binder, MyOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
