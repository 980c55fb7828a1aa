/*
 * Connects UpdatePhoneActivity's view fields and its click handler to the inflated layout. bind
 * looks up each id in source, casts the view to the field's type and stores it on target. The four
 * buttons also get a DebouncingOnClickListener that passes the clicked view to
 * target.viewsClicked, which picks the action by view id. unbind clears the same ten fields so
 * target no longer holds the views.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsator.yimi.app.main.R;

public class UpdatePhoneActivity$$ViewBinder<T extends UpdatePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, so
    // every one of these ids must exist in the layout. The description names both the field and
    // the method that depend on the view.
    view = finder.findRequiredView(source, R.id.phonecode_button, "field 'phonecode_button' and method 'viewsClicked'");
    target.phonecode_button = finder.castView(view, R.id.phonecode_button, "field 'phonecode_button'");
    // The listener is set on the found view, not through the field. ButterKnife's debouncing
    // listener drops a click that arrives while an earlier one is still being delivered, on top of
    // the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewsClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.newphone_code_button, "field 'newphone_code_button' and method 'viewsClicked'");
    target.newphone_code_button = finder.castView(view, R.id.newphone_code_button, "field 'newphone_code_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewsClicked(p0);
      }
    });
    // Views without listeners are found and cast in one expression; a type mismatch between the
    // layout and the field fails inside castView with the quoted field name.
    target.phone_edittext = finder.castView(finder.findRequiredView(source, R.id.phone_edittext, "field 'phone_edittext'"), R.id.phone_edittext, "field 'phone_edittext'");
    target.newphone_edittext = finder.castView(finder.findRequiredView(source, R.id.new_phone_edittext, "field 'newphone_edittext'"), R.id.new_phone_edittext, "field 'newphone_edittext'");
    target.code_edittext = finder.castView(finder.findRequiredView(source, R.id.code_edittext, "field 'code_edittext'"), R.id.code_edittext, "field 'code_edittext'");
    target.newphone_code_edittext = finder.castView(finder.findRequiredView(source, R.id.newphone_code_edittext, "field 'newphone_code_edittext'"), R.id.newphone_code_edittext, "field 'newphone_code_edittext'");
    target.unbindLayout = finder.castView(finder.findRequiredView(source, R.id.unbindLayout, "field 'unbindLayout'"), R.id.unbindLayout, "field 'unbindLayout'");
    target.bindLayout = finder.castView(finder.findRequiredView(source, R.id.bindLayout, "field 'bindLayout'"), R.id.bindLayout, "field 'bindLayout'");
    view = finder.findRequiredView(source, R.id.unbind_button, "field 'unbind_button' and method 'viewsClicked'");
    target.unbind_button = finder.castView(view, R.id.unbind_button, "field 'unbind_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewsClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bind_button, "field 'bind_button' and method 'viewsClicked'");
    target.bind_button = finder.castView(view, R.id.bind_button, "field 'bind_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewsClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views and still point
   * at target.
   */
  @Override public void unbind(T target) {
    target.phonecode_button = null;
    target.newphone_code_button = null;
    target.phone_edittext = null;
    target.newphone_edittext = null;
    target.code_edittext = null;
    target.newphone_code_edittext = null;
    target.unbindLayout = null;
    target.bindLayout = null;
    target.unbind_button = null;
    target.bind_button = null;
  }
}
