/*
 * Debounced Butter Knife click listener for the settings view binder. The base class filters
 * repeat taps, and doClick forwards the clicked view to the activity's viewsClicked.
 */
package com.garsator.yimi.app.b.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DebouncedViewClickListenerTwo extends DebouncingOnClickListener {
    final SetActivity$$ViewBinder binder;
    final SetActivity activity;

    DebouncedViewClickListenerTwo(SetActivity$$ViewBinder binder, SetActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.viewsClicked(view);
    }
}
