/*
 * Passes debounced clicks on ApplyReturnActivity views to viewsClicked, which picks the action
 * from the view; Butter Knife's base class drops taps that repeat too quickly.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyReturnClickListener extends DebouncingOnClickListener {
    final ApplyReturnActivity$$ViewBinder binder;
    final ApplyReturnActivity activity;

    ApplyReturnClickListener(ApplyReturnActivity$$ViewBinder binder, ApplyReturnActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.viewsClicked(view);
    }
}
