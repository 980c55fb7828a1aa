/*
 * Binds the main screen's view pager and its five tab buttons into the activity's public fields by
 * resource id, and clears them again on unbind. bind finds each view and casts it to the field's
 * type; unbind mirrors bind field for field.
 */
package com.garsator.yimi.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the layout,
    // so every id bound here must exist in activity_main.
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.rb_mainpage, "field 'rb_mainpage'");
    target.rb_mainpage = finder.castView(view, R.id.rb_mainpage, "field 'rb_mainpage'");
    view = finder.findRequiredView(source, R.id.rb_goodslist, "field 'rb_goodslist'");
    target.rb_goodslist = finder.castView(view, R.id.rb_goodslist, "field 'rb_goodslist'");
    view = finder.findRequiredView(source, R.id.rb_cards, "field 'rb_cards'");
    target.rb_cards = finder.castView(view, R.id.rb_cards, "field 'rb_cards'");
    view = finder.findRequiredView(source, R.id.rb_favorite, "field 'rb_favorite'");
    target.rb_favorite = finder.castView(view, R.id.rb_favorite, "field 'rb_favorite'");
    view = finder.findRequiredView(source, R.id.rb_mine, "field 'rb_mine'");
    target.rb_mine = finder.castView(view, R.id.rb_mine, "field 'rb_mine'");
  }

  /**
   * Nulls every field that bind sets, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.rb_mainpage = null;
    target.rb_goodslist = null;
    target.rb_cards = null;
    target.rb_favorite = null;
    target.rb_mine = null;
  }
}
