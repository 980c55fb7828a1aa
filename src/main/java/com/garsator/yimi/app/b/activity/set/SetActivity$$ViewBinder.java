/*
 * ButterKnife binder for SetActivity. It assigns the three toggle buttons and the version text
 * view to the target's fields, then attaches a debouncing click listener to each of the five
 * setting rows. Each listener is given this binder and the target, and the "method 'viewsClicked'"
 * descriptions name SetActivity.viewsClicked as the handler. unbind clears only the four view
 * fields.
 */
package com.garsator.yimi.app.b.activity.set;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.qiangdanTogBtn = finder.castView((View) finder.findRequiredView(source, R.id.qiangdanTogBtn, "field 'qiangdanTogBtn'"), R.id.qiangdanTogBtn, "field 'qiangdanTogBtn'");
    target.jiedanTogBtn = finder.castView((View) finder.findRequiredView(source, R.id.jiedanTogBtn, "field 'jiedanTogBtn'"), R.id.jiedanTogBtn, "field 'jiedanTogBtn'");
    target.jPushTogBtn = finder.castView((View) finder.findRequiredView(source, R.id.jPushTogBtn, "field 'jPushTogBtn'"), R.id.jPushTogBtn, "field 'jPushTogBtn'");
    // Layout id versionCodeTv lands in field tv_newVwesion; the description carries the field
    // name, so a missing view is reported under that name.
    target.tv_newVwesion = finder.castView((View) finder.findRequiredView(source, R.id.versionCodeTv, "field 'tv_newVwesion'"), R.id.versionCodeTv, "field 'tv_newVwesion'");
    // One local holds each looked-up row in turn, just long enough to attach its listener.
    View view;
    view = finder.findRequiredView(source, R.id.updatePwdLayout, "method 'viewsClicked'");
    view.setOnClickListener(new UpdatePwdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.cleancacheLayout, "method 'viewsClicked'");
    view.setOnClickListener(new CleanCacheClickListener(this, target));
    view = finder.findRequiredView(source, R.id.checkVersionLayout, "method 'viewsClicked'");
    view.setOnClickListener(new DebouncedViewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.aboutOurLayout, "method 'viewsClicked'");
    view.setOnClickListener(new DebouncedViewClickListenerTwo(this, target));
    view = finder.findRequiredView(source, R.id.logout_button, "method 'viewsClicked'");
    view.setOnClickListener(new DebouncedViewClickListenerThree(this, target));
  }

  @Override public void unbind(T target) {
    target.qiangdanTogBtn = null;
    target.jiedanTogBtn = null;
    target.jPushTogBtn = null;
    target.tv_newVwesion = null;
  }
}
