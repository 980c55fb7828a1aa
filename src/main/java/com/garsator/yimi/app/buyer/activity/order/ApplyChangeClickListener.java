/*
 * Takes clicks already filtered by DebouncingOnClickListener and forwards each tapped view to
 * ApplyChangeActivity.viewsClicked. The activity tells the views apart there.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler bound for the exchange application page. Every click is forwarded to
 * viewsClicked.
 */
class ApplyChangeClickListener extends DebouncingOnClickListener {
    final ApplyChangeActivity$$ViewBinder binder;
    final ApplyChangeActivity activity;

    ApplyChangeClickListener(ApplyChangeActivity$$ViewBinder binder, ApplyChangeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // doClick runs only for clicks that pass the debounce in the superclass.
        activity.viewsClicked(view);
    }
}
