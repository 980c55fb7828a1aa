/*
 * Hosts three order-list fragments paged by a ViewPager under a TabLayout, with tab titles taken
 * from tabTitles. initView fills the fragments list that TabPagerAdapter reads by position, so
 * list order and title order must match. The title bar closes the activity, opens the search
 * screen with type "ypys", or pops a RetailMenuPopup under the scan icon.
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
import com.garsator.yimi.app.order.fragment.retail.YpysAllFragment;
import com.garsator.yimi.app.order.fragment.retail.YpysDfhFragment;
import com.garsator.yimi.app.order.fragment.retail.YpysDshFragment;
import com.garsator.yimi.app.widget.view.RetailMenuPopup;

import java.util.ArrayList;
import java.util.List;

public class YpysActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    public TabLayout tabLayout;
    @Bind(R.id.viewPager)
    public ViewPager viewPager;
    @Bind(R.id.titlebar_back)
    Button titlebarBack;
    @Bind(R.id.titlebar_title_textview)
    TextView titlebarTitleTextview;
    @Bind(R.id.titlebar_search)
    ImageView titlebarSearch;
    @Bind(R.id.titlebar_scan)
    ImageView titlebarScan;

    private List<Fragment> fragments;
    private TabPagerAdapter pagerAdapter;
    /**
     * Indexed by page position in getPageTitle, so it needs at least as many entries as fragments
     * holds, three here.
     */
    private String[] tabTitles = {"全部", "待发货", "待收货"};
    /**
     * Created with the activity and added to fragments in initView, so the adapter hands out these
     * same instances.
     */
    private YpysAllFragment allFragment = new YpysAllFragment();
    private YpysDfhFragment pendingShipFragment = new YpysDfhFragment();
    private YpysDshFragment pendingReceiveFragment = new YpysDshFragment();

    RetailMenuPopup titlePopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ypys;
    }

    @Override
    public void initView() {
        titlebarTitleTextview.setText("又配又送");
        fragments = new ArrayList<>();
        fragments.add(allFragment);
        fragments.add(pendingShipFragment);
        fragments.add(pendingReceiveFragment);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every tab's fragment alive off screen instead of
        // destroying its view on swipe.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    @OnClick({R.id.titlebar_back, R.id.titlebar_scan,R.id.titlebar_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.titlebar_search:
                Intent intent=new Intent();
                intent.setClass(this, OrderSearchActivity.class);
                intent.putExtra("type","ypys");
                startActivity(intent);
                break;
            case R.id.titlebar_scan:
                // A new popup is built on each tap, replacing the previous reference, and anchored
                // below the scan icon.
                titlePopup = new RetailMenuPopup(this,menuItemListener);
                titlePopup.showAsDropDown(titlebarScan);
                break;
        }
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance for the position; FragmentPagerAdapter calls this only
            // when no fragment for that position is already attached.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }


    }


    /**
     * Built during field initialization with this activity, before initView runs, so it is ready
     * whenever the scan icon is tapped.
     */
    private View.OnClickListener menuItemListener = new YpysOptionsClickListener(this);


}
