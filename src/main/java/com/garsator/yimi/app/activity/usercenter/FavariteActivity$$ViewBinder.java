/*
 * Binds FavariteActivity's five views by id and casts each to its field's type. ButterKnife fails
 * with the quoted description if a required view is missing. Clicks on the delete and back views
 * are routed to viewsClicked. unbind clears the same five fields so the activity stops holding the
 * views.
 */
package com.garsator.yimi.app.activity.usercenter;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class FavariteActivity$$ViewBinder<T extends FavariteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings only label a failed lookup or cast; they don't affect a successful
   * bind. tv_delete and bt_back get listeners that pass along the clicked view itself, which lets
   * viewsClicked switch on its id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'viewsClicked'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clickedView) {
        target.viewsClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'viewsClicked'");
    target.btBack = finder.castView(view, R.id.bt_back, "field 'btBack'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clickedView) {
        target.viewsClicked(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.tvDelete = null;
    target.btBack = null;
  }
}
