/*
 * Binds the account and password inputs to LoginActivity's fields and attaches a separate click
 * listener to each of the login, apply and forget buttons. unbind clears only the two text fields,
 * because the buttons are never stored on the activity.
 */
package com.garsator.yimi.app.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.edit_account = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_account, "field 'edit_account'"), R.id.edit_account, "field 'edit_account'");
        target.edit_psw = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_psw, "field 'edit_psw'"), R.id.edit_psw, "field 'edit_psw'");
        ((View) finder.findRequiredView(source, R.id.btn_login, "method 'viewsClicked'")).setOnClickListener(new LoginBinderClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.btn_apply, "method 'viewsClicked'")).setOnClickListener(new LoginBinderClickListener2(this, target));
        ((View) finder.findRequiredView(source, R.id.btn_forget, "method 'viewsClicked'")).setOnClickListener(new LoginBinderClickListener3(this, target));
    }

    @Override
    public void unbind(T target) {
        target.edit_account = null;
        target.edit_psw = null;
    }
}
