/*
 * Butter Knife binder for ActivateActivity: bind assigns the code field, tip text and code button
 * to the target and attaches click listeners to the code and submit buttons; unbind clears only
 * the three fields.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class ActivateActivity$$ViewBinder<T extends ActivateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from source; the quoted string only names
        // the field in that error.
        target.edit_activate_code = finder.castView((View) finder.findRequiredView(source, R.id.edit_activate_code, "field 'edit_activate_code'"), R.id.edit_activate_code, "field 'edit_activate_code'");
        target.txt_activate_tip = finder.castView((View) finder.findRequiredView(source, R.id.txt_activate_tip, "field 'txt_activate_tip'"), R.id.txt_activate_tip, "field 'txt_activate_tip'");
        View view;
        // The view local is reused, so the code button's listener must be attached before the
        // submit button is looked up into it.
        view = finder.findRequiredView(source, R.id.phonecode_button, "field 'phonecode_button' and method 'viewsClicked'");
        target.phonecode_button = finder.castView(view, R.id.phonecode_button, "field 'phonecode_button'");
        view.setOnClickListener(new ActivateClickListener(this, target));
        view = finder.findRequiredView(source, R.id.submitBtn, "method 'viewsClicked'");
        view.setOnClickListener(new ActivateViewClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.edit_activate_code = null;
        target.txt_activate_tip = null;
        target.phonecode_button = null;
    }
}
