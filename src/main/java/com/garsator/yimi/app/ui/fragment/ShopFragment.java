/*
 * Home shop screen: a pull-to-refresh list with a banner carousel as its header and a floor
 * adapter for goods, plus a search bar and a more button that opens a menu popup. onViewClicked
 * builds the views and then calls onLazyLoad, which requests banners and goods. The goodsRequested
 * flag stops loadFirstPage and loadNextPage from sending the goods request again once it has gone
 * out. A banner tap checks the banner type and opens either goods detail or a sales page.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.activity.SalesActivity;
import com.garsator.yimi.app.shop.adapter.IndexFloorAdapter;
import com.garsator.yimi.app.b.bean.BannerBean;
import com.garsator.yimi.app.b.bean.IndexBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.widget.view.MenuPopupWindow;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends LazyBaseListFragment implements View.OnClickListener, com.bigkoo.convenientbanner.listener.OnItemClickListener {

    /* 轮播 */
    List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Assigned in onViewClicked, then used by onResume, onPause and refreshBanner.
     */
    ConvenientBanner banner = null;

    /* 更多 */
    MenuPopupWindow moreMenu;
    /**
     * Given to every MenuPopupWindow that the more button creates, to handle the menu's entries.
     */
    private View.OnClickListener moreMenuListener = new ShopActionClickListener(ShopFragment.this);
    private View bannerView;

    /**
     * Set by loadGoods. Once it is true, loadFirstPage and loadNextPage send nothing.
     */
    boolean goodsRequested = false;

    /** 商品列表适配器 */
    IndexFloorAdapter goodsAdapter = null;

    /** 商品列表数据 */
    private List<IndexBean.IndexGoods> goodsList = new ArrayList<>();

    /**
     * Banners are requested before goods; each reply goes to its own callback.
     */
    @Override
    protected void onLazyLoad() {
        // 请求首页轮播banner图
        loadBanners();

        // 请求首页商店数据信息
        loadGoods();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_common_view;
    }

    @Override
    public void onAfterFindViews() {
        super.onAfterFindViews();
        showSearchBar();
        showMoreButton();
    }

    /** 按钮: 更多 */
    @OnClick(R.id.more_mybtn)
    void viewClick(View v) {
        // Fast repeated taps are dropped. Each accepted tap builds a new popup and shows it under
        // the more button.
        if (!ClickUtil.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.more_mybtn:
                    moreMenu = new MenuPopupWindow(getActivity(), moreMenuListener);
                    moreMenu.showAsDropDown(moreButton);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onViewClicked(View view) {
        pageSize = 1000;
        pullRefreshView = (com.eldero.library_v3.view.pull2refresh.PullToRefreshListView) view.findViewById(R.id.main_list);
        statusView = (MultipleStatusView) view.findViewById(R.id.status_view);

        setStatusPadding(R.drawable.ic_empty, R.string.empty_view_hint);
        initListView();

        //轮播
        bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.shop_fragment_adapter_list_item_viewpage, null);
        // The banner sits in an inflated header view and starts hidden. Because that view becomes
        // a list header, list positions include it.
        banner = (ConvenientBanner) bannerView.findViewById(R.id.convenientBanner);
        banner.setVisibility(View.GONE);
        banner.setOnItemClickListener(this);

        ((ListView) pullRefreshView.getRefreshableView()).addHeaderView(bannerView);

        // 商品列表
        goodsAdapter = new IndexFloorAdapter(getActivity(), goodsList, R.layout.item_shop);
        // 设置商品列表数据
        pullRefreshView.setAdapter(goodsAdapter);

        // Marks the views as built right before the first load is triggered.
        viewCreated = true;

        onLazyLoad();
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        // Focus on the search view is routed to ShopSearchFocusListener.
        searchView.setOnFocusChangeListener(new ShopSearchFocusListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turning resumes only when there are two or more banners, every 5000 ms; a single page
        // stays still.
        if (null != bannerList && 1 < bannerList.size()) {
            banner.startTurning(5000L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
    }

    /**
     * 刷新轮播banner图数据
     */
    final void refreshBanner() {
        // An empty list gets one placeholder bean so the carousel always has a page. With only
        // that page the else branch stops turning and turns off looping and manual paging.
        if (null == bannerList) {
            bannerList = new ArrayList<>();
        }
        if (bannerList.size() == 0) {
            BannerBean bean = new BannerBean("", "", "");
            bannerList.add(0, bean);
        }

        // With two or more banners the carousel shows dot indicators, turns every 5000 ms and
        // loops. setPages runs after either branch, so the pages always match bannerList.
        if (null != bannerList && 1 < bannerList.size()) {
            banner.setPageIndicator(new int[] {R.drawable.dot_unselected, R.drawable.dot_selected});
            banner.startTurning(5000L);
            banner.setManualPageable(true);
            banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            banner.setCanLoop(true);
        } else {
            banner.stopTurning();
            banner.setManualPageable(false);
            banner.setCanLoop(false);
        }
        banner.setPages(new ShopBannerCreator(this), bannerList);
        banner.getViewPager().setCanScroll(true);
    }

    private void loadBanners() {
        // The reply goes to ShopBannerCallback, which gets this fragment and its context.
        sendRequestWithCallback("http://api.mall.example/getIndexAppLunBoList", RequestConst.getBanner("1"), new ShopBannerCallback(ShopFragment.this, getContext()));
    }

    /**
     * 加载商品信息
     */
    final void loadGoods() {
        // Both flags are set before sending, so a load call made while this request is still
        // pending does not send it again.
        initialized = true;
        goodsRequested = true;
        sendRequestWithCallback("http://api.mall.example/getIndexAppBList", new JsonObject(), new ShopGoodsCallback(ShopFragment.this, getContext()));
    }

    @Override
    protected void loadFirstPage() {
        if (!goodsRequested) {
            // 请求首页轮播banner图
            loadBanners();

            // 请求首页商店数据信息
            loadGoods();
        }
    }

    @Override
    protected void loadNextPage() {
        if (!goodsRequested) {
            // 请求首页商店数据信息
            loadGoods();
            // When the flag blocks the request, this finish call is skipped too and the refresh
            // state is left as it is.
            finishRefreshingIndexed(500);
        }
    }

    // 点击事件
    @Override
    public void onItemClick(int position) {
        // The position indexes bannerList directly, so it must match the pages passed to setPages.
        BannerBean bean = bannerList.get(position);
        // Type "1" is a goods banner. All four goods fields must be present, the goods type must
        // equal the user's type, and neither the deleted flag nor the up flag may be "0". For
        // example, the type matches and both flags are "1", so the detail screen opens; otherwise
        // a goods error toast is shown.
        if (!TextUtils.isEmpty(bean.type) && bean.type.equals("1")) {
            if (!TextUtils.isEmpty(bean.goodsId) && !TextUtils.isEmpty(bean.goodsType) && !TextUtils.isEmpty(bean.goodsIsDel) && !TextUtils.isEmpty(bean.goodsIsUp)) {
                if (UserInfo.getInstance().getUserType().equals(bean.goodsType) && !"0".equals(bean.goodsIsDel) && !"0".equals(bean.goodsIsUp)) {
                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                    intent.putExtra("goodsId", bean.goodsId);
                    startActivity(intent);
                } else {
                    showToast(getResources().getString(R.string.goods_error));
                }
            } else {
                showToast(getResources().getString(R.string.goods_error));
            }
        } else if (!TextUtils.isEmpty(bean.type) && bean.type.equals("2")) {
            // Type "2" opens a sales page only when there is a page id and an active status other
            // than "1"; otherwise an activity error toast is shown. Banners of any other type are
            // ignored.
            if (TextUtils.isEmpty(bean.pageId) || TextUtils.isEmpty(bean.activeStatus) || "1".equals(bean.activeStatus)) {
                showToast(getResources().getString(R.string.activity_error));
            } else {
                Intent intent = new Intent(getActivity(), SalesActivity.class);
                intent.putExtra("pageId", bean.pageId);
                startActivity(intent);
            }
        }
    }
}
