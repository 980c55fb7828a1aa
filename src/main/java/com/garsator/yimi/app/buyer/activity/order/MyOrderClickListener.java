/*
 * Sends debounced clicks on a bound MyOrderActivity view to the activity's onClick, which branches
 * on the view; rapid repeat taps are dropped.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyOrderClickListener extends DebouncingOnClickListener {
    final MyOrderActivity$$ViewBinder binder;
    final MyOrderActivity activity;

    MyOrderClickListener(MyOrderActivity$$ViewBinder binder, MyOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
