/*
 * Passes debounced clicks on the sign-in button to SignInActivity.viewsClicked, which checks the
 * view id before requesting sign-in.
 */
package com.garsator.yimi.app.b.activity.more;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignInClickListener extends DebouncingOnClickListener {
  final SignInActivity$$ViewBinder binder;
  final SignInActivity activity;

  SignInClickListener(SignInActivity$$ViewBinder binder, SignInActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.viewsClicked(view);
  }
}
