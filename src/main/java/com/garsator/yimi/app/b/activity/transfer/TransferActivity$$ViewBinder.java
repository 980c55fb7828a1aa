/*
 * Binds TransferActivity's views by id. bind looks up each required view in source, casts it into
 * the matching target field, and attaches a listener to the back, search and scan views. unbind
 * clears those six fields again.
 */
package com.garsator.yimi.app.b.activity.transfer;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class TransferActivity$$ViewBinder<T extends TransferActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup, and each cast must match the field's
    // declared type for that id in the layout.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The description names both the field and the onClick method, so a missing view is reported
    // against both bindings.
    view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onClick'");
    target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
    view.setOnClickListener(new BackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.titlebar_title_textview, "field 'titlebarTitleTextview'");
    target.titlebarTitleTextview = finder.castView(view, R.id.titlebar_title_textview, "field 'titlebarTitleTextview'");
    view = finder.findRequiredView(source, R.id.titlebar_search, "field 'titlebarSearch' and method 'onClick'");
    target.titlebarSearch = finder.castView(view, R.id.titlebar_search, "field 'titlebarSearch'");
    view.setOnClickListener(new SearchClickListener(this, target));
    view = finder.findRequiredView(source, R.id.titlebar_scan, "field 'titlebarScan' and method 'onClick'");
    target.titlebarScan = finder.castView(view, R.id.titlebar_scan, "field 'titlebarScan'");
    view.setOnClickListener(new ScanClickListener(this, target));
  }

  /**
   * Only the field references are cleared; the click listeners set during bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.titlebarBack = null;
    target.titlebarTitleTextview = null;
    target.titlebarSearch = null;
    target.titlebarScan = null;
  }
}
