/*
 * Calls EvaluateActivity.viewsClicked for clicks on a bound view; the activity picks the action by
 * view, and Butter Knife's debouncing base drops repeated quick taps.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluateClickListener extends DebouncingOnClickListener {
    final EvaluateActivity$$ViewBinder binder;
    final EvaluateActivity activity;

    EvaluateClickListener(EvaluateActivity$$ViewBinder binder, EvaluateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.viewsClicked(view);
    }
}
