/*
 * Shows the buyer's orders as five pager tabs, each a list fragment, with a count badge per tab.
 * initView stores the opening tab from the "type" extra in the static currentTab, registers
 * countReceiver for the count broadcasts, then gives the pager an adapter over the fixed fragment
 * array, links the tab strip and selects the opening tab. onDestroy unregisters the receiver
 * again. The title bar's back button finishes the screen, and its search button opens
 * OrderSearchActivity on the "myorder" list.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.b.bean.OrderAndCountBean;
import com.garsator.yimi.app.b.fragment.myorder.MyOrderAllFragment;
import com.garsator.yimi.app.b.fragment.myorder.MyOrderDfhFragment;
import com.garsator.yimi.app.b.fragment.myorder.MyOrderDfkFragment;
import com.garsator.yimi.app.b.fragment.myorder.MyOrderDpjFragment;
import com.garsator.yimi.app.b.fragment.myorder.MyOrderDshFragment;

/**
 * 我的订单: five tabs (all, to pay, to ship, to receive, to review) with their order counts.
 * The "type" extra (0 to 4) picks the tab shown first.
 */
public class MyOrderActivity extends BaseActivity {

    /**
     * The tab the screen opened on. The tab fragment with this index loads as soon as its view
     * is made; the others load when they are first shown.
     */
    public static int currentTab;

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
    @Bind(R.id.tv_count0)
    public TextView tvCount0;
    @Bind(R.id.tv_count1)
    public TextView tvCount1;
    @Bind(R.id.tv_count2)
    public TextView tvCount2;
    @Bind(R.id.tv_count3)
    public TextView tvCount3;
    @Bind(R.id.tv_count4)
    public TextView tvCount4;

    OrderAndCountBean.Count orderCount;
    private final String[] tabTitles = {"全部", "待付款", "待发货", "待收货", "待评价"};
    /**
     * Made once with the activity; getItem hands out these same instances in the same order as
     * tabTitles, so index 2 is both the "待发货" title and MyOrderDfhFragment.
     */
    private final Fragment[] fragments = {new MyOrderAllFragment(), new MyOrderDfkFragment(),
            new MyOrderDfhFragment(), new MyOrderDshFragment(), new MyOrderDpjFragment()};
    /**
     * Built with this activity; it is registered in initView and must be unregistered in onDestroy
     * so the broadcast manager stops holding it.
     */
    private final MyOrderCountReceiver countReceiver = new MyOrderCountReceiver(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView() {
        titlebarTitleTextview.setText("我的订单");
        // Set before the pager makes the fragments, which read it when their views are made.
        currentTab = getIntent().getIntExtra("type", 0);
        // The tab fragments broadcast the counts of every reply they get.
        LocalBroadcastManager.getInstance(this).registerReceiver(countReceiver,
                new IntentFilter("com.garsator.yimi.app.b.setOrderCount"));
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // With the limit equal to the page count, the pager creates all five fragments up front
        // and never destroys a tab's view when it scrolls away, so loaded lists survive tab
        // switches.
        viewPager.setOffscreenPageLimit(fragments.length);
        // The tab labels come from getPageTitle, so the adapter must already be set when this
        // runs.
        tabLayout.setupWithViewPager(viewPager);
        // Selecting after the adapter and tabs are linked makes the tab strip follow; for example
        // "type" 3 opens on 待收货.
        viewPager.setCurrentItem(currentTab);
    }

    @Override
    @OnClick({R.id.titlebar_back, R.id.titlebar_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.titlebar_search:
                Intent intent = new Intent(this, OrderSearchActivity.class);
                // "myorder" makes the search screen use NewOrderAdapter and the getOrderList
                // request.
                intent.putExtra("type", "myorder");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; without it the receiver, and through it this
        // activity, would stay registered after the screen closes.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(countReceiver);
    }
}
