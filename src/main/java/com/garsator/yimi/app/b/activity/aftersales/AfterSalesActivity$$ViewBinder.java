/*
 * Connects AfterSalesActivity's tab strip and pager to the views with ids tabLayout and viewPager
 * in the source. findRequiredView fails at bind time if either view is missing, and unbind sets
 * both fields back to null.
 */
package com.garsator.yimi.app.b.activity.aftersales;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class AfterSalesActivity$$ViewBinder<T extends AfterSalesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Drops both view references so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
