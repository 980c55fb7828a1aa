/*
 * Shows one product across three swipeable tabs (details, reviews, after-sale) above a bar of buy,
 * cart, shop and chat buttons. initView reads the goods id from the launching intent and connects
 * a fragment pager to a fixed tab bar. showGoodsDetail enables the bar and builds the buy dialog
 * from a GoodsBean; showDisabledButtons swaps the bar for a single disabled button. viewsClicked
 * handles every bar click and relies on the detail fragment's goodsDetail and on the dialog built
 * earlier. refreshCurrentTab resets the review and after-sale load flags and reloads only the
 * visible review list.
 */
package com.garsator.yimi.app.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.activity.shop.ShopHomeActivity;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.chat.ChatLoginActivity;
import com.garsator.yimi.app.buyer.fragment.goods.GoodsAfterSaleFragment;
import com.garsator.yimi.app.buyer.fragment.goods.GoodsDetailFragment;
import com.garsator.yimi.app.buyer.fragment.goods.GoodsReviewFragment;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.widget.view.BuyDialog;
import com.garsator.yimi.app.widget.view.MyBtn;
import com.garsator.yimi.app.widget.view.ProgressDialog2;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述: 商品详情
 */
public class GoodsDetailActivity extends BaseActivity {
    /**
     * Stays null until showGoodsDetail receives a non-null GoodsBean, which is why viewsClicked
     * checks it before showing.
     */
    public BuyDialog sharePopup;

    public GoodsDetailFragment detailFragment;
    public GoodsReviewFragment reviewFragment;
    @Bind(R.id.id_viewpager)
    public ViewPager mViewPager;
    @Bind(R.id.tabLayout)
    public TabLayout tabLayout;
    public GoodsAfterSaleFragment afterSaleFragment;
    /**
     * The adapter takes its page count from this list, so it must hold one title per fragment.
     */
    private List<String> tabTitles;
    private TabPagerAdapter pagerAdapter;

    @Bind(R.id.btns_enable)
    public LinearLayout btnsEnable;
    @Bind(R.id.btn_disable)
    public MyBtn btnsDisable;
    @Bind(R.id.btn_addcar)
    public MyBtn btn_addcar;
    @Bind(R.id.btn_buynow)
    public MyBtn btn_buynow;
    @Bind(R.id.btn_shop)
    public Button btn_shop;
    @Bind(R.id.btn_chat)
    public Button btn_chat;
    @Bind(R.id.btn_cart)
    public Button btn_cart;
    /**
     * 传递过来的 商品id
     */
    public String goodsId;
    public String shareTitle;
    private Intent intent;

    /**
     * 保存fragment
     */
    public List<Fragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }


    @Override
    public void initView() {
        intent = getIntent();
        // When the extra is missing, goodsId becomes an empty string rather than null.
        if (intent.hasExtra("goodsId")) {
            goodsId = intent.getStringExtra("goodsId");
        } else {
            goodsId = "";
        }
        messageDialog = new ProgressDialog2(this);
        // A limit of 3 covers the two pages beside any tab, so all three fragments stay alive
        // while the user swipes between them.
        mViewPager.setOffscreenPageLimit(3);
        detailFragment = new GoodsDetailFragment();
        reviewFragment = new GoodsReviewFragment();
        afterSaleFragment = new GoodsAfterSaleFragment();
        fragments.add(detailFragment);
        fragments.add(reviewFragment);
        fragments.add(afterSaleFragment);
        tabTitles = new ArrayList<>();
        tabTitles.add("详情");
        tabTitles.add("评论");
        tabTitles.add("售后");

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(2)));
        // Moves the tab indicator when the user swipes the pager rather than tapping a tab.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * 查看商品详情
     */
    public void showGoodsDetail(GoodsBean goodsBean) {
        // The buttons are enabled before the null check. A null GoodsBean therefore leaves the bar
        // active but sharePopup unset, so buy and add-to-cart taps show nothing.
        btn_addcar.setEnabled(true);
        btn_buynow.setEnabled(true);
        btn_shop.setEnabled(true);
        btn_chat.setEnabled(true);
        btn_cart.setEnabled(true);
        if (goodsBean != null) {
            sharePopup = new BuyDialog(GoodsDetailActivity.this);
            sharePopup.setGoods(goodsBean);
            sharePopup.setBuyConfirmListener(new GoodsDetailOrderCallback(this));
            sharePopup.setSpecCallback(new GoodsDetailSpecCallback(this));
        }
    }

    /**
     * Hides the whole enabled button group and shows the disabled button in its place; nothing in
     * this class switches it back.
     */
    public void showDisabledButtons() {
        btnsEnable.setVisibility(View.GONE);
        btnsDisable.setVisibility(View.VISIBLE);
        btnsDisable.disable();
    }

    @OnClick({R.id.back_mybtn, R.id.btn_cart, R.id.btn_chat, R.id.btn_shop, R.id.btn_buynow, R.id.btn_addcar})
    void viewsClicked(View v) {
        // Returns early whenever ClickUtil.isFastDoubleClick reports true, which drops the tap for
        // every button in the list.
        if (ClickUtil.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.back_mybtn:
                finish();
                break;
            case R.id.btn_cart:
                Intent it1 = new Intent(GoodsDetailActivity.this, MainActivity.class);
                // Opens MainActivity with the "gotoCard" extra set to "1" and finishes this
                // screen, so Back does not return to it.
                it1.putExtra("gotoCard", "1");
                startActivity(it1);
                finish();
                break;
            case R.id.btn_chat:
                startActivity(new Intent(GoodsDetailActivity.this, ChatLoginActivity.class));
                break;
            case R.id.btn_shop:
                Intent it2 = new Intent(GoodsDetailActivity.this, ShopHomeActivity.class);
                // If goods details have not loaded, the shop screen still opens, only without a
                // storeId extra.
                if (detailFragment.goodsDetail != null) {
                    it2.putExtra("storeId", detailFragment.goodsDetail.storeId);
                }
                startActivity(it2);
                break;
            case R.id.btn_buynow:
            // Buy-now and add-to-cart share one path. An isUp of "0" shows the off-shelf toast and
            // returns before any dialog; any other value, including null, falls through.
            case R.id.btn_addcar:
                if ("0".equals(detailFragment.goodsDetail.isUp)) {
                    showToast("商品已下架");
                    return;
                }
                // sharePopup exists only after showGoodsDetail received goods, so a tap before
                // that does nothing.
                if (sharePopup != null) {
                    sharePopup.show();
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        int show = mViewPager.getCurrentItem();
    }

    @Override
    protected void onResume() {
        super.onResume();
        int show = mViewPager.getCurrentItem();
    }

    /**
     * 刷新当前页面
     */
    public void refreshCurrentTab() {
        detailFragment.findTitleViews();
        // The requested flag is cleared on all four review lists, but only the visible one is
        // reloaded now. For example, with review sub-tab 2 selected, only
        // mediumCommentFragment.onLazyLoad runs.
        reviewFragment.allCommentFragment.requested = false;
        reviewFragment.highCommentFragment.requested = false;
        reviewFragment.mediumCommentFragment.requested = false;
        reviewFragment.lowCommentFragment.requested = false;
        afterSaleFragment.urlLoaded = false;
        // Indexes 0 to 3 follow the all, high, medium, low order; any other index reloads nothing.
        switch (reviewFragment.mViewPager.getCurrentItem()) {
            case 0:
                reviewFragment.allCommentFragment.onLazyLoad();
                break;
            case 1:
                reviewFragment.highCommentFragment.onLazyLoad();
                break;
            case 2:
                reviewFragment.mediumCommentFragment.onLazyLoad();
                break;
            case 3:
                reviewFragment.lowCommentFragment.onLazyLoad();
                break;
        }
    }

    /**
     * Serves pages from the shared fragment list by position. FragmentPagerAdapter keeps created
     * fragments in the FragmentManager, so getItem runs only when a position is first needed.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from titles, not fragments; with three of each, both give 3.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index in range, for example position 4 with 3 titles maps to
            // index 1. Positions below the count map to themselves.
            return titles.get(position % titles.size());
        }

    }

    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        // Hands every result, whatever its request code, on to UMShareAPI after the base handling.
        UMShareAPI.get(this).onActivityResult(i, i1, intent);
    }
}
