/*
 * Hosts three retail order list tabs (all orders, awaiting shipment, awaiting receipt) in a
 * ViewPager linked to a TabLayout. initView puts the three fragment instances created with the
 * activity into a list that the inner pager adapter serves. The titles array labels each tab by
 * the same index. Title-bar clicks close the screen, open order search with type "zpbs", or drop
 * down a new menu popup under the scan icon.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.buyer.activity.order.OrderSearchActivity;
import com.garsator.yimi.app.order.fragment.retail.ZpbsAllFragment;
import com.garsator.yimi.app.order.fragment.retail.ZpbsDfhFragment;
import com.garsator.yimi.app.order.fragment.retail.ZpbsDshFragment;
import com.garsator.yimi.app.widget.view.RetailMenuPopup;

import java.util.ArrayList;
import java.util.List;

public class ZpbsActivity extends BaseActivity {


    @Bind(R.id.titlebar_back)
    Button titlebarBack;
    @Bind(R.id.titlebar_title_textview)
    TextView titlebarTitleTextview;
    @Bind(R.id.tabLayout)
    public TabLayout tabLayout;
    @Bind(R.id.viewPager)
    public ViewPager viewPager;
    @Bind(R.id.titlebar_search)
    ImageView titlebarSearch;
    @Bind(R.id.titlebar_scan)
    ImageView titlebarScan;

    RetailMenuPopup scanPopup;

    private List<Fragment> fragments;
    /**
     * Indexed in step with fragments, so this order must match the order in which initView adds
     * the fragments.
     */
    private String[] titles = {"全部", "待发货", "待收货"};

    private ZpbsPagerAdapter pagerAdapter;
    private ZpbsAllFragment allFragment = new ZpbsAllFragment();
    private ZpbsDfhFragment dfhFragment = new ZpbsDfhFragment();
    private ZpbsDshFragment dshFragment = new ZpbsDshFragment();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpbs;
    }

    @Override
    public void initView() {
        titlebarTitleTextview.setText("只配不送");
        // The list is built before the adapter is created, because getItem and getCount read it.
        fragments = new ArrayList<>();
        fragments.add(allFragment);
        fragments.add(dfhFragment);
        fragments.add(dshFragment);

        pagerAdapter = new ZpbsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 covers both neighbours of any page, so no tab's fragment
        // is torn down when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.titlebar_back, R.id.titlebar_search, R.id.titlebar_scan})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.titlebar_search:
                Intent toOrderSearch = new Intent();
                toOrderSearch.setClass(this, OrderSearchActivity.class);
                toOrderSearch.putExtra("type", "zpbs");
                startActivity(toOrderSearch);
                break;

            case R.id.titlebar_scan:
                // A new popup is built on each tap, and it replaces the earlier reference in
                // scanPopup.
                scanPopup = new RetailMenuPopup(this, popupListener);
                scanPopup.showAsDropDown(titlebarScan);
                break;
            default:
                break;
        }
    }

    /**
     * Field initialisers run at construction, so this listener exists before any click can build
     * the popup.
     */
    private View.OnClickListener popupListener = new ZpbsMenuClickListener(this);


    private class ZpbsPagerAdapter extends FragmentPagerAdapter {

        public ZpbsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment instance already held in the list rather than creating one.
            // Positions 0, 1 and 2 map to all orders, awaiting shipment and awaiting receipt.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
