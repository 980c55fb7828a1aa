/*
 * Second debounced listener for LoginActivity; like the first, it forwards each click and its view
 * to viewsClicked and leaves the binder unread.
 */
package com.garsator.yimi.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginBinderClickListener2 extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginBinderClickListener2(LoginActivity$$ViewBinder viewBinder, LoginActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.viewsClicked(view);
    }
}
