/*
 * Debounced ButterKnife click listener that forwards each click on a bound ConfirmOrderActivity
 * view to viewsClicked. The binder reference is stored but not read here.
 */
package com.garsator.yimi.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmOrderClickListener extends DebouncingOnClickListener {
    final ConfirmOrderActivity$$ViewBinder binder;
    final ConfirmOrderActivity activity;

    ConfirmOrderClickListener(ConfirmOrderActivity$$ViewBinder binder, ConfirmOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.viewsClicked(view);
    }
}
