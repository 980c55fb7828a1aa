/*
 * Keeps DeliveryActivity's tab strip and pager in step: a selected tab's title turns to the
 * highlight colour, its red dot is hidden and the pager moves to its page, while an unselected
 * tab's title returns to the default colour.
 */
package com.garsator.yimi.app.activity.operorder;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;

class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final DeliveryActivity activity;

    TabSelectedListener(DeliveryActivity orderActivity) {
        this.activity = orderActivity;
    }

    /**
     * Assumes every tab has a custom view with a txt_title child, and that createTabView has
     * already set the red-dot fields; otherwise these lines fail with a null pointer.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView().findViewById(R.id.txt_title)).setTextColor(this.activity.getResources().getColor(R.color.text_highlight));
        if (tab.getPosition() == 0) {
            this.activity.grabRedPoint.setVisibility(View.INVISIBLE);
        } else if (tab.getPosition() == 1) {
            this.activity.takeRedPoint.setVisibility(View.INVISIBLE);
        }
        this.activity.mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView().findViewById(R.id.txt_title)).setTextColor(this.activity.getResources().getColor(R.color.text_default));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
