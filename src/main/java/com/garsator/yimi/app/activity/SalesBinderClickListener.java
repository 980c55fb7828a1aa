/*
 * Debounced click listener that hands every click on its bound views to SalesActivity.viewsClick
 * with the clicked view; the stored binder is not read here.
 */
package com.garsator.yimi.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SalesBinderClickListener extends DebouncingOnClickListener {
    final SalesActivity$$ViewBinder binder;
    final SalesActivity activity;

    SalesBinderClickListener(SalesActivity$$ViewBinder viewBinder, SalesActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.viewsClick(view);
    }
}
