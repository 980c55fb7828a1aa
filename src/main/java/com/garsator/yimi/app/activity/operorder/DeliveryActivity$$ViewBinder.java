/*
 * Connects the delivery screen's layout to its activity: bind looks up the pager and the tab strip
 * by resource ID and stores them in the activity's public fields, and unbind clears both fields so
 * the activity no longer holds the views.
 */
package com.garsator.yimi.app.activity.operorder;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class DeliveryActivity$$ViewBinder<T extends DeliveryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.tabLayout = null;
  }
}
