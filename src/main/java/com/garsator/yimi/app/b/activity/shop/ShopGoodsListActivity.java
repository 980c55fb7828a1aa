/*
 * Shop goods list screen for the storeId passed in the launching intent. initView wires the views,
 * the adapter and a local broadcast receiver, then requests the store's goods classification tree
 * and starts an automatic refresh. The base class drives paging through loadFirstPage and
 * loadNextPage, and both send a goods request through loadGoods using the current classifyId,
 * orderNum and page fields. Separate callback and listener classes receive this activity and share
 * its package-private state, such as goodsList, refreshing, canLoadMore and salesSortSelected.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseListViewActivity;
import com.garsator.yimi.app.shop.adapter.DropdownAdapter;
import com.garsator.yimi.app.shop.adapter.GoodsListAdapter;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.widget.view.BuyDialog;
import com.garsator.yimi.app.widget.view.CustomListPopup;
import com.garsator.yimi.app.widget.view.TreeListView;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * Purpose: 店铺模块 店铺商品列表界面
 */
public class ShopGoodsListActivity extends BaseListViewActivity {

    /**
     * A private-use glyph, drawn correctly only with the icon.ttf typeface that initView sets on
     * rbSales.
     */
    private static final String SALES_ICON = "\ue5c5";
    @Bind(R.id.treeListView)
    public TreeListView treeListView;
    @Bind(R.id.rg_sort)
    public RadioGroup rgSort;
    @Bind(R.id.radio_btn02)
    public RadioButton rbSales;
    DropdownAdapter dropdownAdapter;
    GoodsListAdapter goodsListAdapter;
    private LocalBroadcastManager broadcastManager;
    List<GoodsBean> goodsList = new ArrayList<>(0);
    CustomListPopup goodsTree;
    TreeListView.TreeAdapter treeItemListener;
    /**
     * Set to true by loadFirstPage and to false by loadNextPage just before each goods request.
     */
    boolean refreshing = true;
    boolean canLoadMore = true;
    boolean firstLoad = true;
    boolean salesSortSelected = false;
    /**
     * Sent with every goods request, together with classifyId, which starts at 0.
     */
    int orderNum = 1;
    int classifyId = 0;
    private UserInfo userInfo;
    /**
     * 下单弹窗
     */
    BuyDialog goodsPicker;
    String storeId;

    @Override
    public void initView() {
        // Stays null if the intent has no storeId extra; Gson then writes a JSON null into each
        // request.
        storeId = getIntent().getStringExtra("storeId");
        refreshListView = (PullToRefreshListView) findViewById(R.id.main_list);
        //初始化页面视图
        //显示页面
        statusView4 = (MultipleStatusView) findViewById(R.id.status_view);
        // The empty-goods hint is configured before any data arrives.
        showStatusPage(R.drawable.ic_goodslist_empty, R.string.empty_view_goodslist_hint);
        dropdownAdapter = new DropdownAdapter(this);
        //加载iconfont
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "icon.ttf");
        rbSales.setTypeface(iconfont);
        rbSales.setText("销量 " + SALES_ICON);
        // findViews sets up the list before the adapter is set on refreshListView.
        findViews();

        goodsPicker = new BuyDialog(this);
        userInfo = UserInfo.getInstance();
        goodsListAdapter = new GoodsListAdapter(this, false);
        // Runs after findViews and after goodsListAdapter is created, and before autoRefresh.
        refreshListView.setAdapter(goodsListAdapter);

        // setPullLabels posts the classification-tree request, whose reply goes to
        // GoodsTreeCallback.
        setPullLabels();
        autoRefresh();

        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garsator.yimi.app.b.refreshGoods");
        // Registered here and unregistered in onDestroy, so the receiver lives only for the life
        // of the screen.
        broadcastManager.registerReceiver(refreshReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on initView having set broadcastManager and registered the receiver.
        broadcastManager.unregisterReceiver(refreshReceiver);
    }

    @Override
    public void initData() {
        //返回按钮
        showBackButton();
        setSearchBarStyle(ContextCompat.getDrawable(this, R.drawable.bg_search_normal), ContextCompat.getDrawable(this, R.drawable.ic_search), "店内搜索...");
        setSearchMargins(0, 8);
    }

    private void setPullLabels() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("storeId", storeId);
        postRequestWithCallback("http://backend.example/getStoreGoodsClassifyList", jsonObject,
                new GoodsTreeCallback(this));
    }

    /**
     * Passing true resets pageIndex to 1 and shows progress. loadFirstPage and loadNextPage both
     * pass false, so they send whatever pageIndex and pageSize the base class holds.
     */
    void loadGoods(boolean isResetPage) {
        if (isResetPage) {
            pageIndex = 1;
            showProgress();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("classifyId", classifyId);
        jsonObject.addProperty("pageIndex", pageIndex);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("areaId", userInfo.getRegion());
        jsonObject.addProperty("orderNum", orderNum);
        jsonObject.addProperty("storeId", storeId);
        postRequestWithCallback("http://backend.example/getStoreGoodsList", jsonObject,
                new GoodsListCallback(this, isResetPage));
    }

    @Override
    protected void loadFirstPage() {
        refreshing = true;
        loadGoods(false);
        // Each first-page load also clears the goods selected in the order dialog.
        goodsPicker.setGoods((GoodsBean) null);
    }

    @Override
    protected void loadNextPage() {
        refreshing = false;
        loadGoods(false);
    }

    @Override
    protected void initEvents() {
        // Uses treeListView, goodsListAdapter and searchView, so initView must already have run.
        treeListView.setOnTreeItemClickListener(new GoodsTreeNodeListener(this));

        rgSort.setOnCheckedChangeListener(new GoodsSortRadioListener(this));

        goodsListAdapter.setListener(new GoodsItemClickListener(this));

        refreshListView.setOnItemClickListener(new GoodsListItemClickListener(this));

        searchView.setOnFocusChangeListener(new GoodsListSearchFocusListener(this));

        rbSales.setOnClickListener(new GoodsSortButtonListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_list;
    }

    /**
     * Created when the activity is constructed, before initView registers it.
     */
    private BroadcastReceiver refreshReceiver = new GoodsRefreshReceiver(this);
}
