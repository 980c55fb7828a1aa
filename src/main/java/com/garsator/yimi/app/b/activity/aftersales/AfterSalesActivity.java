/*
 * Shows the after-sales management screen as four swipeable pages (return, exchange, refund and
 * mediation management), each backed by its own fragment, with a tab strip kept in step with the
 * pager. initView fills the fragments list in a fixed order, hands it to the inner adapter and
 * links the TabLayout to the ViewPager. The adapter looks up both fragments and titles by the same
 * position, so the two must keep the same length and order.
 */
package com.garsator.yimi.app.b.activity.aftersales;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.b.fragment.aftersales.ChangeManageFragment;
import com.garsator.yimi.app.b.fragment.aftersales.MediateManageFragment;
import com.garsator.yimi.app.b.fragment.aftersales.RefundManageFragment;
import com.garsator.yimi.app.b.fragment.aftersales.ReturnManageFragment;

import java.util.ArrayList;
import java.util.List;

public class AfterSalesActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    public TabLayout tabLayout;
    @Bind(R.id.viewPager)
    public ViewPager viewPager;

    private List<Fragment> fragments;
    private AfterSalesPagerAdapter pagerAdapter;
    /**
     * Tab captions, indexed in step with fragments: position 0 is the return page and position 3
     * the mediation page. getCount uses the fragments list, so a title without a matching fragment
     * is never shown.
     */
    private String[] titles = {"退货管理", "换货管理", "退款管理", "调解管理"};
    private ReturnManageFragment returnFragment = new ReturnManageFragment();
    private ChangeManageFragment changeFragment = new ChangeManageFragment();
    private RefundManageFragment refundFragment = new RefundManageFragment();
    private MediateManageFragment mediateFragment = new MediateManageFragment();

    @Override
    public int getLayoutId() {
        return R.layout.activity_aftersales;
    }

    @Override
    public void initView() {
        setTitle("售后管理");
        showBackButton();
        fragments = new ArrayList<>();
        fragments.add(returnFragment);
        fragments.add(changeFragment);
        fragments.add(refundFragment);
        fragments.add(mediateFragment);
        pagerAdapter = new AfterSalesPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 (any value of 3 or more would do) keeps every fragment
        // alive off screen, so switching tabs does not rebuild the other pages.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Serves pages straight from the outer fragments list and titles array, so initView must fill
     * fragments before the adapter is set on the pager.
     */
    private class AfterSalesPagerAdapter extends FragmentPagerAdapter {

        public AfterSalesPagerAdapter(FragmentManager fm) {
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
}
