/*
 * Debounced click listener that hands each click on its bound views, with the clicked view, to
 * LoginActivity.viewsClicked; the stored binder is not read.
 */
package com.garsator.yimi.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginBinderClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginBinderClickListener(LoginActivity$$ViewBinder viewBinder, LoginActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.viewsClicked(view);
    }
}
