/*
 * Second debouncing Butter Knife handler for FavariteActivity; each tap it accepts after its
 * debounce check is forwarded unchanged to viewsClicked with the tapped view.
 */
package com.garsator.yimi.app.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavariteViewClickListener2 extends DebouncingOnClickListener {
    FavariteViewClickListener2(FavariteActivity$$ViewBinder binder, FavariteActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.viewsClicked(view);
    }

    final FavariteActivity activity;
    final FavariteActivity$$ViewBinder binder;
}
