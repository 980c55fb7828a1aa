/*
 * Connects the sign-in layout to SignInActivity. It looks up the tip text and the sign-in button
 * by id, casts them into the target's fields, and sends button clicks through a debouncing
 * listener to viewsClicked. Unbinding clears both fields.
 */
package com.garsator.yimi.app.b.activity.more;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class SignInActivity$$ViewBinder<T extends SignInActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time with the given description if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.signTipTv, "field 'signTipTv'");
    target.signTipTv = finder.castView(view, R.id.signTipTv, "field 'signTipTv'");
    view = finder.findRequiredView(source, R.id.signinBtn, "field 'signinBtn' and method 'viewsClicked'");
    target.signinBtn = finder.castView(view, R.id.signinBtn, "field 'signinBtn'");
    view.setOnClickListener(new SignInClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.signTipTv = null;
    target.signinBtn = null;
  }
}
