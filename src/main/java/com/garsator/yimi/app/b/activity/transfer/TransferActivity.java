/*
 * Shows a two-tab transfer order screen. initView puts two fixed fragments into a list, wraps the
 * list in a pager adapter, and links the tab strip to the pager. Title bar clicks all arrive at
 * onClick. Back finishes the activity, search starts order search with the current tab index, and
 * scan opens a popup menu whose taps go to ScanMenuClickListener.
 */
package com.garsator.yimi.app.b.activity.transfer;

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
import com.garsator.yimi.app.b.fragment.transfer.ShFragment;
import com.garsator.yimi.app.b.fragment.transfer.ZtdFragment;
import com.garsator.yimi.app.widget.view.RetailMenuPopup;

import java.util.ArrayList;
import java.util.List;

public class TransferActivity extends BaseActivity {
    @Bind(R.id.tabLayout)
    public TabLayout tabLayout;
    @Bind(R.id.viewPager)
    public ViewPager viewPager;
    @Bind(R.id.titlebar_back)
    Button titlebarBack;
    @Bind(R.id.titlebar_scan)
    ImageView titlebarScan;
    @Bind(R.id.titlebar_search)
    ImageView titlebarSearch;
    @Bind(R.id.titlebar_title_textview)
    TextView titlebarTitleTextview;
    /**
     * Filled in initView before setAdapter, because the adapter reads this list for every page and
     * for the page count.
     */
    private List<Fragment> fragments;
    private TransferPagerAdapter pagerAdapter;
    /**
     * Tab titles by page index; the order must match the fragments list, with index 0 for
     * shFragment and index 1 for ztdFragment.
     */
    private String[] titles = {"平台业务员送货订单", "自提点订单"};
    private ShFragment shFragment = new ShFragment();
    private ZtdFragment ztdFragment = new ZtdFragment();
    /**
     * Package-visible so ScanMenuClickListener can dismiss the popup. A new popup replaces it on
     * every scan click.
     */
    RetailMenuPopup scanPopup;


    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    public void initView() {
        titlebarTitleTextview.setText("中转订单");
        //fragments
        fragments = new ArrayList<>();
        fragments.add(shFragment);
        fragments.add(ztdFragment);
        //adapter
        pagerAdapter = new TransferPagerAdapter(getSupportFragmentManager());
        // The adapter is set before setupWithViewPager so the tabs can take their labels from
        // getPageTitle. The offscreen limit of 2 that follows keeps both pages alive when
        // switching tabs.
        viewPager.setAdapter(pagerAdapter);
        //pageOption
        viewPager.setOffscreenPageLimit(2);
        //绑定到viewpager
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    @OnClick({R.id.titlebar_back, R.id.titlebar_search, R.id.titlebar_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.titlebar_search:
                //查询订单
                Intent intent = new Intent();
                intent.setClass(TransferActivity.this, OrderSearchActivity.class);
                intent.putExtra("type", "transfer");
                // The page index is sent as a string, so the first tab passes "0" and the second
                // tab passes "1".
                intent.putExtra("isB", "" + viewPager.getCurrentItem());
                startActivity(intent);
                break;
            case R.id.titlebar_scan:
                // A new popup is built on every click and stored in scanPopup, which drops the
                // reference to any earlier one.
                scanPopup = new RetailMenuPopup(this, popupClickListener);
                scanPopup.showAsDropDown(titlebarScan);
                break;
        }
    }

    /**
     * Pages come straight from the fragments list and the titles array. getCount uses the list
     * size, so titles must have at least that many entries.
     */
    private class TransferPagerAdapter extends FragmentPagerAdapter {
        public TransferPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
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

    /**
     * This field initializer runs at construction, before initView, so the listener already exists
     * when the first popup is created.
     */
    private View.OnClickListener popupClickListener = new ScanMenuClickListener(this);
}
