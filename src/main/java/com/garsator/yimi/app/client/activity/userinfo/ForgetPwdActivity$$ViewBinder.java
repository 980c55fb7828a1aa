/*
 * Connects a ForgetPwdActivity to its inflated views. bind looks up each required view in source
 * by resource id and casts it into the matching public field of the target. It also attaches a
 * click listener to each of the three action buttons and to the two title-bar buttons. unbind
 * later nulls the fields. bind has to run before any code that reads those fields, and after
 * unbind they are null again.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class ForgetPwdActivity$$ViewBinder<T extends com.garsator.yimi.app.client.activity.userinfo.ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each description string names the field, and for
    // clickable views also the method, that the view serves.
    View view;
    view = finder.findRequiredView(source, R.id.f_phone_edittext, "field 'phone_edittext'");
    target.phone_edittext = finder.castView(view, R.id.f_phone_edittext, "field 'phone_edittext'");
    view = finder.findRequiredView(source, R.id.f_pwd_newpwdEt, "field 'f_pwd_newpwdEt'");
    target.f_pwd_newpwdEt = finder.castView(view, R.id.f_pwd_newpwdEt, "field 'f_pwd_newpwdEt'");
    view = finder.findRequiredView(source, R.id.f_pwd_surePwdEt, "field 'f_pwd_surePwdEt'");
    target.f_pwd_surePwdEt = finder.castView(view, R.id.f_pwd_surePwdEt, "field 'f_pwd_surePwdEt'");
    view = finder.findRequiredView(source, R.id.code_edittext, "field 'code_edittext'");
    target.code_edittext = finder.castView(view, R.id.code_edittext, "field 'code_edittext'");
    view = finder.findRequiredView(source, R.id.codeLayout, "field 'codeLayout'");
    target.codeLayout = finder.castView(view, R.id.codeLayout, "field 'codeLayout'");
    view = finder.findRequiredView(source, R.id.nextLayout, "field 'nextLayout'");
    target.nextLayout = finder.castView(view, R.id.nextLayout, "field 'nextLayout'");
    view = finder.findRequiredView(source, R.id.phonecode_button, "field 'phonecode_button' and method 'viewsClicked'");
    target.phonecode_button = finder.castView(view, R.id.phonecode_button, "field 'phonecode_button'");
    // Each listener gets both this binder and the target. The next and sure buttons follow the
    // same pattern, each with its own listener class.
    view.setOnClickListener(new ForgetPwdFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.next_button, "field 'next_button' and method 'viewsClicked'");
    target.next_button = finder.castView(view, R.id.next_button, "field 'next_button'");
    view.setOnClickListener(new ForgetPwdSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.sure_button, "field 'sure_button' and method 'viewsClicked'");
    target.sure_button = finder.castView(view, R.id.sure_button, "field 'sure_button'");
    view.setOnClickListener(new ForgetPwdThirdClickListener(this, target));
    // The title-bar back and menu buttons get only listeners. The target has no field for them, so
    // unbind has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.titlebar_back_mybtn, "method 'viewsClicked'");
    view.setOnClickListener(new ForgetPwdFourthClickListener(this, target));
    view = finder.findRequiredView(source, R.id.titlebar_menu_mybtn, "method 'viewsClicked'");
    view.setOnClickListener(new ForgetPwdFifthClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the nine bound fields are cleared here. Listeners set on the views in bind stay
    // attached.
    target.phone_edittext = null;
    target.f_pwd_newpwdEt = null;
    target.f_pwd_surePwdEt = null;
    target.code_edittext = null;
    target.codeLayout = null;
    target.nextLayout = null;
    target.phonecode_button = null;
    target.next_button = null;
    target.sure_button = null;
  }
}
