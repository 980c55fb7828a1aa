/*
 * Store home screen for the storeId in the launching intent. A header with a logo and a banner
 * carousel sits above a list of store content. Each first-page load sends two independent
 * requests, one for banners and one for the store list, and separate callback classes handle the
 * replies. loadNextPage does nothing, so the list is a single page. The banner turns automatically
 * only while the screen is resumed and holds more than one page. The favourite state comes back
 * from the detail screen in onActivityResult.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.eldero.library_v3.view.MyRadioButton;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseListViewActivity;
import com.garsator.yimi.app.shop.adapter.ShopHomeAdapter;
import com.garsator.yimi.app.b.bean.BannerBean;
import com.garsator.yimi.app.b.bean.ShopHomeBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.widget.view.MenuPopupWindow;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * Purpose: 店铺模块 店铺主页界面
 */
public class ShopHomeActivity extends BaseListViewActivity {

    /**
     * Taken from the intent and sent with both the banner request and the store-list request.
     */
    String storeId;
    UserInfo userInfo;
    /**
     * 头部视图
     */
    private View headerView;
    ImageView logoView;
    private ConvenientBanner banner;
    /**
     * 店铺内轮播内容
     */
    List<BannerBean> bannerList = new ArrayList<>();
    /**
     * 店铺信息
     */
    ShopHomeBean shopInfo;
    MenuPopupWindow infoDialog;
    @Bind(R.id.btn_shop_details)
    public Button btnShopDetails;
    @Bind(R.id.btn_goods_list)
    public Button btnGoodsList;
    @Bind(R.id.btn_fav)
    public MyRadioButton btnFav;
    boolean firstLoad = true;
    ShopHomeAdapter adapter;
    /**
     * 是否收藏该店铺
     */
    boolean isFav;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_home;
    }

    @Override
    public void initView() {
        storeId = getIntent().getStringExtra("storeId");
        //初始化头部视图
        setPullLabels();
        //初始化页面视图
        refreshListView = (PullToRefreshListView) findViewById(R.id.main_list);
        findViews();
        //显示页面
        statusView4 = (MultipleStatusView) findViewById(R.id.status_view);
        showStatusPage(R.drawable.ic_empty, R.string.empty_view_hint);

        findViews();

        adapter = new ShopHomeAdapter(this);

        // The header is added before setAdapter, which older ListView versions require.
        innerListView.addHeaderView(headerView);
        refreshListView.setAdapter(adapter);
        userInfo = UserInfo.getInstance();

        autoRefresh();
    }

    @Override
    public void initData() {
        //返回按钮
        showBackButton();
        setMoreButtonBackground(R.drawable.top_more_store);
        setSearchBarStyle(ContextCompat.getDrawable(this, R.drawable.bg_search_normal), ContextCompat.getDrawable(this, R.drawable.ic_search), "店内搜索...");
        setSearchMargins(0, 7);
    }

    private void setPullLabels() {
        headerView = View.inflate(this, R.layout.layout_shop_top, null);
        logoView = (ImageView) headerView.findViewById(R.id.iv_shop_logo);
        banner = (ConvenientBanner) headerView.findViewById(R.id.convenientBanner);
    }

    @Override
    protected void initEvents() {
        //更多店铺按钮
        moreButton.setOnClickListener(new HomeCouponClickListener(this));

        btnShopDetails.setOnClickListener(new HomeDetailClickListener(this));

        btnGoodsList.setOnClickListener(new HomeGoodsListClickListener(this));

        banner.setOnItemClickListener(new HomeBannerClickListener(this));

        searchView.setOnFocusChangeListener(new HomeSearchFocusListener(this));

        btnFav.setOnClickListener(new HomeFavoriteClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same more-than-one rule as setupBanner, so a single or placeholder banner never starts
        // turning.
        if (bannerList != null && 1 < bannerList.size()) {
            banner.startTurning(5000L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-turning while the screen is not visible.
        banner.stopTurning();
    }

    private void loadBanners() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "2");
        json.addProperty("storeId", storeId);
        postRequestWithCallback("http://backend.example/getIndexAppLunBoList", json, new HomeBannerCallback(this, this));
    }

    /**
     * Normalizes bannerList before showing it. A null list becomes empty, and an empty list gets
     * one placeholder BannerBean with empty strings, so 0 banners become 1 page and take the else
     * branch with turning, manual paging and looping off. With 2 or more banners, the dot
     * indicator is set, turning starts at 5000 ms, and manual paging and looping are enabled.
     */
    final void setupBanner() {
        if (null == bannerList) {
            bannerList = new ArrayList<>();
        }
        if (bannerList.size() == 0) {
            // This local shadows the banner field only inside the block; the lines below use the
            // field again.
            BannerBean banner = new BannerBean("", "", "");
            bannerList.add(0, banner);
        }
        if (bannerList != null && 1 < bannerList.size()) {
            banner.setPageIndicator(new int[]{
                    R.drawable.dot_unselected,
                    R.drawable.dot_selected
            });
            banner.startTurning(5000L);
            banner.setManualPageable(true);
            banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            banner.setCanLoop(true);
        } else {
            banner.stopTurning();
            banner.setManualPageable(false);
            banner.setCanLoop(false);
        }
        // Pages are set after the mode is configured, with BannerHolderFactory building each page
        // view.
        banner.setPages(new BannerHolderFactory(this), bannerList);
        //可以滚动
        banner.getViewPager().setCanScroll(true);
    }

    /**
     * 加载店铺首页列表
     */
    final void loadStoreList() {
        JsonObject params = new JsonObject();
        params.addProperty("storeId", storeId);
        postRequestWithCallback("http://backend.example/getIndexStoreList", params, new HomeShopCallback(this));
    }

    @Override
    protected void loadFirstPage() {
        loadBanners();
        loadStoreList();
    }

    /**
     * Intentionally empty, because the store list comes from one non-paged request.
     */
    @Override
    protected void loadNextPage() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 200 is the result code that ShopHomeDetailActivity.onBackPressed sets along with the
        // isFav extra.
        if (1000 == requestCode && 200 == resultCode) {
            isFav = data.getBooleanExtra("isFav", false);
            btnFav.setChecked(isFav);
        }
    }

}
