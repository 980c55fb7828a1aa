/*
 * Routes debounced clicks from ComplaintActivity's bound views to its viewsClicked method, which
 * branches on the clicked view; rapid repeat taps are dropped by the base class.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ComplaintClickListener extends DebouncingOnClickListener {
    final ComplaintActivity$$ViewBinder binder;
    final ComplaintActivity activity;

    ComplaintClickListener(ComplaintActivity$$ViewBinder binder, ComplaintActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.viewsClicked(view);
    }
}
