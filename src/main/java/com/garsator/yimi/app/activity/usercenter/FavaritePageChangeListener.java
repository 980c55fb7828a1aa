/*
 * Keeps FavariteActivity's delete button in step with the selected page: each selection stores the
 * position in the static currentTab, which the dialog listeners later pass to cancelAll, then sets
 * the button from that page's fragment hasData flag.
 */
package com.garsator.yimi.app.activity.usercenter;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.garsator.yimi.app.buyer.fragment.favarite.GoodFavariteFragment;
import com.garsator.yimi.app.buyer.fragment.favarite.ShopFavariteFragment;

class FavaritePageChangeListener implements ViewPager.OnPageChangeListener {
    FavaritePageChangeListener(FavariteActivity b) {
        activity = b;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        FavariteActivity.currentTab = position;

        // Page 0 reads GoodFavariteFragment.hasData and page 1 ShopFavariteFragment.hasData; e.g.
        // position 1 with a false flag hides the button, and any position above 1 shows it.
        if (FavariteActivity.currentTab == 0 && GoodFavariteFragment.hasData == false) {
            activity.tvDelete.setVisibility(View.INVISIBLE);
        } else if (FavariteActivity.currentTab == 1 && ShopFavariteFragment.hasData == false) {
            activity.tvDelete.setVisibility(View.INVISIBLE);
        } else {
            activity.tvDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    final FavariteActivity activity;
}
