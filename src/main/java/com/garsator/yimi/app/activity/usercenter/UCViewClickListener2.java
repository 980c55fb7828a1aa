/*
 * Another debouncing Butter Knife handler for UCActivity; repeat taps are dropped, and accepted
 * ones reach viewsClicked with the tapped view.
 */
package com.garsator.yimi.app.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UCViewClickListener2 extends DebouncingOnClickListener {
    UCViewClickListener2(UCActivity$$ViewBinder binder, UCActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.viewsClicked(view);
    }

    final UCActivity activity;
    final UCActivity$$ViewBinder binder;
}
