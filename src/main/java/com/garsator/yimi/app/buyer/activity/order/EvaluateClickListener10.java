/*
 * Forwards a debounced click on one of EvaluateActivity's bound views to viewsClicked, where the
 * view decides what happens; taps arriving too quickly are dropped.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluateClickListener10 extends DebouncingOnClickListener {
    final EvaluateActivity$$ViewBinder binder;
    final EvaluateActivity activity;

    EvaluateClickListener10(EvaluateActivity$$ViewBinder binder, EvaluateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.viewsClicked(view);
    }
}
