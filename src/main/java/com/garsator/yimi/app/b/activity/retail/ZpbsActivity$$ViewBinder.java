/*
 * Binds the order list screen's tab bar, pager, title text and three title-bar image buttons, and
 * clears them again in unbind. The back, search and scan views each get their own listener built
 * from this binder and the target. The descriptions tie all three listeners to the target's
 * onClick method.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class ZpbsActivity$$ViewBinder<T extends com.garsator.yimi.app.b.activity.retail.ZpbsActivity> implements ButterKnife.ViewBinder<T>{


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        // One local variable is reused for the three clickable views. Each view is stored in its
        // field and given its listener before the next lookup overwrites the variable.
        View view;
        view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onClick'");
        target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
        view.setOnClickListener(new ZpbsClickListener1(this, target));
        target.titlebarTitleTextview = finder.castView((View) finder.findRequiredView(source, R.id.titlebar_title_textview, "field 'titlebarTitleTextview'"), R.id.titlebar_title_textview, "field 'titlebarTitleTextview'");
        view = finder.findRequiredView(source, R.id.titlebar_search, "field 'titlebarSearch' and method 'onClick'");
        target.titlebarSearch = finder.castView(view, R.id.titlebar_search, "field 'titlebarSearch'");
        view.setOnClickListener(new ZpbsClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.titlebar_scan, "field 'titlebarScan' and method 'onClick'");
        target.titlebarScan = finder.castView(view, R.id.titlebar_scan, "field 'titlebarScan'");
        view.setOnClickListener(new ZpbsClickListener3(this, target));
    }

    @Override
    public void unbind(T target) {
        // Listeners set in bind stay on the views; only the fields are cleared.
        target.tabLayout = null;
        target.viewPager = null;
        target.titlebarBack = null;
        target.titlebarTitleTextview = null;
        target.titlebarSearch = null;
        target.titlebarScan = null;
    }
}
