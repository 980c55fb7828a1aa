/*
 * Routes debounced clicks on RefundActivity's bound views to viewsClicked, which picks the action
 * by view; rapid repeat taps are dropped.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefundClickListener extends DebouncingOnClickListener {
    final RefundActivity$$ViewBinder binder;
    final RefundActivity activity;

    RefundClickListener(RefundActivity$$ViewBinder binder, RefundActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.viewsClicked(view);
    }
}
