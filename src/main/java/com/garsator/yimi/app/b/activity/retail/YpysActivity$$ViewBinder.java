/*
 * Binds a YpysActivity to its tabbed layout: the tab strip, pager and title bar views are cast
 * into the target's fields by id. The back, search and scan views each get their own debouncing
 * listener that calls the same onClick, which tells them apart by view id, and unbind nulls all
 * six fields.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsator.yimi.app.main.R;

public class YpysActivity$$ViewBinder<T extends YpysActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tabLayout and viewPager are only stored here; the activity connects them to each other in
    // initView.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // Back, search and scan each need a listener because the activity's onClick handles all three
    // views.
    view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onClick'");
    target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text view is only stored, with no listener; initView sets its text.
    view = finder.findRequiredView(source, R.id.titlebar_title_textview, "field 'titlebarTitleTextview'");
    target.titlebarTitleTextview = finder.castView(view, R.id.titlebar_title_textview, "field 'titlebarTitleTextview'");
    view = finder.findRequiredView(source, R.id.titlebar_search, "field 'titlebarSearch' and method 'onClick'");
    target.titlebarSearch = finder.castView(view, R.id.titlebar_search, "field 'titlebarSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_scan, "field 'titlebarScan' and method 'onClick'");
    target.titlebarScan = finder.castView(view, R.id.titlebar_scan, "field 'titlebarScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.titlebarBack = null;
    target.titlebarTitleTextview = null;
    target.titlebarSearch = null;
    target.titlebarScan = null;
  }
}
