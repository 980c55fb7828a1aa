/*
 * ButterKnife binder for AboutActivity. bind looks up the four about text views by id in the
 * source and assigns them to the target's fields, and unbind sets those fields back to null.
 */
package com.garsator.yimi.app.b.activity.set;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, reporting the given field description, if the id is absent; castView
    // then casts the view to the field's type.
    target.aboutTv1 = finder.castView((View) finder.findRequiredView(source, R.id.aboutTv1, "field 'aboutTv1'"), R.id.aboutTv1, "field 'aboutTv1'");
    target.aboutTv2 = finder.castView((View) finder.findRequiredView(source, R.id.aboutTv2, "field 'aboutTv2'"), R.id.aboutTv2, "field 'aboutTv2'");
    target.aboutTv3 = finder.castView((View) finder.findRequiredView(source, R.id.aboutTv3, "field 'aboutTv3'"), R.id.aboutTv3, "field 'aboutTv3'");
    target.aboutTv4 = finder.castView((View) finder.findRequiredView(source, R.id.aboutTv4, "field 'aboutTv4'"), R.id.aboutTv4, "field 'aboutTv4'");
  }

  @Override public void unbind(T target) {
    target.aboutTv1 = null;
    target.aboutTv2 = null;
    target.aboutTv3 = null;
    target.aboutTv4 = null;
  }
}
