/*
 * Wires MyOrderActivity's fields to views by id. bind looks up each required view, casts it and
 * stores it on the target, and attaches click listeners to the back and search buttons. unbind
 * nulls the same fields afterwards. bind needs the layout already inflated, because every lookup
 * is required.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails if the id is missing, and the quoted text names the field in that
    // failure.
    target.tabLayout = finder.castView((View)finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.viewPager = finder.castView((View)finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    // The view is kept in a local so the same instance both fills titlebarBack and gets the
    // MyOrderClickListener.
    View view = (View)finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onClick'");
    target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
    view.setOnClickListener(new MyOrderClickListener(this, target));
    target.titlebarTitleTextview = finder.castView((View)finder.findRequiredView(source, R.id.titlebar_title_textview, "field 'titlebarTitleTextview'"), R.id.titlebar_title_textview, "field 'titlebarTitleTextview'");
    // The local is reused for the search button, which gets MyOrderClickListener2.
    view = (View)finder.findRequiredView(source, R.id.titlebar_search, "field 'titlebarSearch' and method 'onClick'");
    target.titlebarSearch = finder.castView(view, R.id.titlebar_search, "field 'titlebarSearch'");
    view.setOnClickListener(new MyOrderClickListener2(this, target));
    // These are five separate count labels, tv_count0 through tv_count4, each bound by its own id.
    target.tvCount0 = finder.castView((View)finder.findRequiredView(source, R.id.tv_count0, "field 'tvCount0'"), R.id.tv_count0, "field 'tvCount0'");
    target.tvCount1 = finder.castView((View)finder.findRequiredView(source, R.id.tv_count1, "field 'tvCount1'"), R.id.tv_count1, "field 'tvCount1'");
    target.tvCount2 = finder.castView((View)finder.findRequiredView(source, R.id.tv_count2, "field 'tvCount2'"), R.id.tv_count2, "field 'tvCount2'");
    target.tvCount3 = finder.castView((View)finder.findRequiredView(source, R.id.tv_count3, "field 'tvCount3'"), R.id.tv_count3, "field 'tvCount3'");
    target.tvCount4 = finder.castView((View)finder.findRequiredView(source, R.id.tv_count4, "field 'tvCount4'"), R.id.tv_count4, "field 'tvCount4'");
  }

  @Override
  public void unbind(T target)
  {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.tabLayout = null;
    target.viewPager = null;
    target.titlebarBack = null;
    target.titlebarTitleTextview = null;
    target.titlebarSearch = null;
    target.tvCount0 = null;
    target.tvCount1 = null;
    target.tvCount2 = null;
    target.tvCount3 = null;
    target.tvCount4 = null;
  }
}
