/*
 * Butter Knife binding for PlatformComplaintsActivity. bind looks up the type label text, the
 * complaint input and the call, type-label and submit views. It stores the first two in the
 * target's fields and sends clicks on all four clickable views to viewsClicked. unbind clears only
 * the two fields and leaves the click listeners on the views.
 */
package com.garsator.yimi.app.b.activity.more;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsator.yimi.app.main.R;

public class PlatformComplaintsActivity$$ViewBinder<T extends PlatformComplaintsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // typeTv is both a bound field and a click source, so the view looked up once here gets both
    // the assignment and the listener.
    view = (View) finder.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'viewsClicked'");
    target.typeTv = (TextView) finder.castView(view, R.id.typeTv, "field 'typeTv'");
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the next
    // posted frame, which filters out rapid repeat taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.viewsClicked(p0);
        }
      });
    target.edit_newb_phone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_newb_phone, "field 'edit_newb_phone'"), R.id.edit_newb_phone, "field 'edit_newb_phone'");
    // callImg, typeLable and submitBtn are looked up only to attach listeners. findRequiredView
    // throws if any of these ids is missing from the layout.
    view = (View) finder.findRequiredView(source, R.id.callImg, "method 'viewsClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.viewsClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.typeLable, "method 'viewsClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.viewsClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.submitBtn, "method 'viewsClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.viewsClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.typeTv = null;
    target.edit_newb_phone = null;
  }
}
