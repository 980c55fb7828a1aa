/*
 * Builds a two-page delivery screen, with a grab-order page and a take-order page switched through
 * a tab strip whose tabs use a custom layout with a title and a red dot. initView creates both
 * fragments and their titles and hands those same lists to TabPagerAdapter. It then attaches the
 * strip to the pager and builds the custom tab views, which fill the title and dot fields used by
 * the colouring code and by TabSelectedListener. The intent's "type" extra picks the first page
 * shown, and a polling service runs from initView until onDestroy.
 */
package com.garsator.yimi.app.activity.operorder;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.ui.fragment.operorder.GrabOrderFragment;
import com.garsator.yimi.app.ui.fragment.operorder.TakeOrderFragment;
import com.garsator.yimi.app.polling.service.PollingService;
import com.garsator.yimi.app.b.util.PollingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送
 */
public class DeliveryActivity extends BaseActivity {
    @Bind(R.id.viewPager)
    public ViewPager mViewPager;
    @Bind(R.id.tabLayout)
    public TabLayout tabLayout;
    /**
     * Tab titles in page order: index 0 is grab and 1 is take, matching the fragments list and the
     * branches in createTabView.
     */
    private List<String> titles;

    public List<Fragment> fragments = new ArrayList<Fragment>();
    public GrabOrderFragment grabOrderFragment;
    public TakeOrderFragment takeOrderFragment;
    private TabPagerAdapter pagerAdapter;

    private int currentType;

    public TextView grabTitle;
    public TextView takeTitle;
    public ImageView grabRedPoint;
    public ImageView takeRedPoint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery;
    }

    @Override
    public void initView() {
        // Defaults to 0 when the extra is missing, so the grab page opens; 1 opens the take page.
        currentType = getIntent().getIntExtra("type", 0);
        // Keeps up to two pages on each side of the current one alive, so with only two pages
        // neither fragment is torn down when switching.
        mViewPager.setOffscreenPageLimit(2);

        grabOrderFragment = new GrabOrderFragment();
        takeOrderFragment = new TakeOrderFragment();
        fragments.add(grabOrderFragment);
        fragments.add(takeOrderFragment);
        titles = new ArrayList<String>();
        titles.add(getResources().getString(R.string.grab_order));
        titles.add(getResources().getString(R.string.take_order));
        // The adapter keeps these same list objects rather than copies, so both lists must be
        // filled before it is used and must stay the same length.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, titled from getPageTitle; tabs 0 and 1 must exist for
        // the getTabAt calls below.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // These two calls must run before the colouring below and before any tab callback, because
        // they are what assign grabTitle, takeTitle and both red-dot fields.
        tabLayout.getTabAt(0).setCustomView(createTabView(0));
        tabLayout.getTabAt(1).setCustomView(createTabView(1));
        tabLayout.setOnTabSelectedListener(new TabSelectedListener(this));
        mViewPager.setCurrentItem(currentType);
        // Colours are set explicitly so the starting tab is highlighted whether or not a selection
        // callback fires; any type other than 0 highlights the take tab.
        if (currentType == 0) {
            grabTitle.setTextColor(getResources().getColor(R.color.text_highlight));
            takeTitle.setTextColor(getResources().getColor(R.color.text_default));
        } else {
            grabTitle.setTextColor(getResources().getColor(R.color.text_default));
            takeTitle.setTextColor(getResources().getColor(R.color.text_highlight));
        }

        // 启动轮询抢单/派单
        if ("1".equals(UserInfo.getInstance().getGrabSwitch()) || "1".equals(UserInfo.getInstance().getSingleSwitch())) {
            System.out.println("Start polling service...");
            // The number 5 and the action string go to PollingUtils unchanged; onDestroy stops the
            // service with the same class and action string.
            PollingUtils.startPollingService(this, 5, PollingService.class,
                    "com.garsator.yimi.app.b.service.PollingService");
        }
    }

    /**
     * Inflates one tab's layout and sets its title from titles. The parameter shadows the field of
     * the same name and means the tab index here: index 0 also stores the title and dot in
     * grabTitle and grabRedPoint, index 1 in takeTitle and takeRedPoint, and any other index only
     * sets the text.
     */
    private View createTabView(int currentType) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_redpoint, null);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setText(titles.get(currentType));
        if (currentType == 0) {
            grabTitle = (TextView) view.findViewById(R.id.txt_title);
            grabTitle.setText(titles.get(currentType));
            grabRedPoint = (ImageView) view.findViewById(R.id.red_point);
        } else if (1 == currentType) {
            takeTitle = (TextView) view.findViewById(R.id.txt_title);
            takeTitle.setText(titles.get(currentType));
            takeRedPoint = (ImageView) view.findViewById(R.id.red_point);
        }
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle(getResources().getString(R.string.txt_delivery));
        setBackButtonDrawables(R.drawable.back_btn_normal, R.drawable.back_btn_pressed);
        hideMenuButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("Stop polling service...");
        // Stops polling unconditionally, even when neither switch was on and initView never
        // started it.
        PollingUtils.stopPollingService(DeliveryActivity.this, PollingService.class, "com.garsator.yimi.app.b.service.PollingService");
    }

    /**
     * Pager adapter over the activity's fragment and title lists; the page count comes from
     * titles, so fragments must have at least as many entries.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        private List<String> titles;
        private List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment for that page is not already
            // held by the FragmentManager.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo maps any position back into range; with two titles, position 3 gives
            // index 1.
            return titles.get(position % titles.size());
        }
    }
}
