/*
 * Maps the four radio buttons on the review screen to the matching pages of the parent's
 * ViewPager, so checking a button switches the visible comment list.
 */
package com.garsator.yimi.app.buyer.fragment.goods;

import android.widget.RadioGroup;

import com.garsator.yimi.app.main.R;

/**
 * 商品评价tab点击监听
 *
 */
class GoodsReviewTabListener implements RadioGroup.OnCheckedChangeListener {
    final GoodsReviewFragment fragment;

    GoodsReviewTabListener(GoodsReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Buttons 01 to 04 select pages 0 to 3, and false turns off the scroll animation. Any
        // other checked id leaves the current page unchanged.
        switch (checkedId) {
            case R.id.radio_btn01:
                fragment.mViewPager.setCurrentItem(0, false);
                break;
            case R.id.radio_btn02:
                fragment.mViewPager.setCurrentItem(1, false);
                break;
            case R.id.radio_btn03:
                fragment.mViewPager.setCurrentItem(2, false);
                break;
            case R.id.radio_btn04:
                fragment.mViewPager.setCurrentItem(3, false);
                break;
        }
    }
}
