/*
 * Binds the review layout to a GoodsReviewFragment. bind finds the view pager, the sort radio
 * group and its four buttons by id in source and casts each into the matching field, and unbind
 * sets those same six fields back to null. No click listeners are attached here.
 */
package com.garsator.yimi.app.buyer.fragment.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class GoodsReviewFragment$$ViewBinder<T extends GoodsReviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.rg_sort, "field 'rgSort'");
    target.rgSort = finder.castView(view, R.id.rg_sort, "field 'rgSort'");
    view = finder.findRequiredView(source, R.id.radio_btn01, "field 'radio_btn01'");
    target.radio_btn01 = finder.castView(view, R.id.radio_btn01, "field 'radio_btn01'");
    view = finder.findRequiredView(source, R.id.radio_btn02, "field 'radio_btn02'");
    target.radio_btn02 = finder.castView(view, R.id.radio_btn02, "field 'radio_btn02'");
    view = finder.findRequiredView(source, R.id.radio_btn03, "field 'radio_btn03'");
    target.radio_btn03 = finder.castView(view, R.id.radio_btn03, "field 'radio_btn03'");
    view = finder.findRequiredView(source, R.id.radio_btn04, "field 'radio_btn04'");
    target.radio_btn04 = finder.castView(view, R.id.radio_btn04, "field 'radio_btn04'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.rgSort = null;
    target.radio_btn01 = null;
    target.radio_btn02 = null;
    target.radio_btn03 = null;
    target.radio_btn04 = null;
  }
}
