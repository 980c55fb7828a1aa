/*
 * Searches goods by keyword, optionally within one store, and shows paged results in a
 * pull-to-refresh list with sort options. initView sets up the list, adapter and buy dialog, then
 * reads the tag and storeId extras. initEvents hooks up the sort group, search box and item
 * listeners. searchGoods builds a JSON request from the keyword, page, sort type, region and
 * store. loadFirstPage and loadNextPage set isRefresh to true or false before each calls it.
 * Tapping a result opens GoodsDetailActivity with that item's goods id.
 */
package com.garsator.yimi.app.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.shop.adapter.DropdownAdapter;
import com.garsator.yimi.app.shop.adapter.GoodsListAdapter;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.widget.view.BuyDialog;
import com.garsator.yimi.app.widget.view.CustomListPopup;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述：商品搜索结果
 */
public class GoodsSearchActivity extends BaseListViewActivity {

    @Bind(R.id.radio_btn01)
    public RadioButton rbDefault;
    @Bind(R.id.radio_btn02)
    public RadioButton rbSales;

    /**
     * The tag value for an in-store search; initData switches the search bar to the store style
     * only for this value.
     */
    public static final int TYPE_STORE = 0;
    private static final String SALES_ICON = "\ue5c5";
    CustomListPopup filterView;
    GoodsListAdapter goodsAdapter;
    DropdownAdapter dropdownAdapter;
    BuyDialog sharePopup;
    boolean isLoading = false;

    boolean isFiltering = false;
    /**
     * 店铺id
     */
    private String storeId = "-1";

    /**
     * 排序类型，在调接口的时候需要传递
     */
    int sortType = 1;

    /**
     * 数据源
     */
    List<GoodsBean> goodsList = new ArrayList<GoodsBean>(0);
    String keyword = "";
    /**
     * 搜索列表类型  0：店内搜索
     */
    private int tag = -1;

    @Bind(R.id.rg_sort)
    public RadioGroup rgSort;

    boolean isRefresh = true;  // 是刷新数据源的标识位
    boolean hasMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_search;
    }


    @Override
    protected void loadFirstPage() { // 刷新时的操作
        isRefresh = true;
        searchGoods(false);
        sharePopup.setGoods((GoodsBean) null);
    }

    @Override
    protected void loadNextPage() { // 下一页
        isRefresh = false;
        searchGoods(false);
    }

    @Override
    public void initView() {
        refreshListView = (PullToRefreshListView) findViewById(R.id.main_list);
        statusView4 = (MultipleStatusView) findViewById(R.id.status_view);
        showStatusPage(R.drawable.ic_search_empty, R.string.empty_view_searchgoods_hint);
        dropdownAdapter = new DropdownAdapter(GoodsSearchActivity.this);

        // The sales label ends with a character drawn from this asset font rather than the default
        // typeface.
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "icon.ttf");
        this.rbSales.setTypeface(iconFont);
        this.rbSales.setText("销量 \ue5c5");

        findViews();
        sharePopup = new BuyDialog(GoodsSearchActivity.this);

        goodsAdapter = new GoodsListAdapter(this, true);
        refreshListView.setAdapter(goodsAdapter);

        Intent intent = getIntent();
        tag = intent.getIntExtra("tag", 1);// 0 代表店内搜索
        storeId = intent.getStringExtra("storeId");// 获取店铺id
        if (TextUtils.isEmpty(storeId)) { // 判断是否为空
            storeId = "-1";
        }
        showErrorView();
    }


    @Override
    public void initData() {
        showBackButton();
        if (tag == TYPE_STORE) {
            setSearchBarStyle(ContextCompat.getDrawable(this, R.drawable.bg_search_normal),
                    ContextCompat.getDrawable(this, R.drawable.ic_search), "店内搜索...");
        }
        setSearchMargins( 0, 7);
    }



    @Override
    protected void initEvents() {
        rgSort.setOnCheckedChangeListener(new GoodsSearchSortListener(this));
        searchView.setCallback(new GoodsSearchViewListener(this));
        rbSales.setOnClickListener(new GoodsSearchFilterClickListener(this));
        goodsAdapter.setListener(new GoodsSearchGoodsClickListener(this));
    }


    /**
     * 搜索商品
     * @param iflag 是否需要遮罩层
     */
    void searchGoods(boolean iflag) {
        // Both the stored keyword and the current search-box text must be non-blank. Otherwise no
        // request is sent, the screen returns to its empty state, and refresh and progress are
        // stopped. For example, typed text with keyword still "" only shows the toast.
        if (TextUtils.isEmpty(keyword.trim()) || TextUtils.isEmpty(searchView.getText().trim())) {  //输入框现在关键字不能为空
            showToast("请输入关键字搜索");
            showErrorView();
            goodsAdapter.setItems(goodsList);
            rgSort.setVisibility(View.GONE);
            stopRefreshing();
            hideProgress();
            return;
        }
        // True starts a new search at page 1 behind a progress overlay; false sends whatever
        // pageIndex is currently set.
        if (iflag) {
            pageIndex = 1;
            showProgress();
        }
        JsonObject params = new JsonObject();
        params.addProperty("searchStr", keyword);
        params.addProperty("pageIndex", pageIndex);
        params.addProperty("pageSize", pageSize);
        params.addProperty("areaId", UserInfo.getInstance().getRegion());
        params.addProperty("orderNum", sortType);
        params.addProperty("storeId", storeId);
        params.addProperty("isQuickEnd", "1");
        String url = "http://mall.example/searchProducts";
        // The callback receives iflag as well, so it knows whether the progress overlay was shown.
        postRequestWithCallback(url, params, new GoodsSearchRequestCallback(this, iflag));
    }

    /**
     * 清空搜索结果，回到未搜索时的状态
     */
    void resetSearch() {
        // Empties goodsList in place; the empty-keyword path passes this same instance to
        // goodsAdapter.setItems.
        goodsList.clear();
        showErrorView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // List positions include header views, so subtracting getHeaderViewsCount gives the
        // adapter index; with one header, position 1 maps to item 0.
        int index = position - innerListView.getHeaderViewsCount();
        GoodsBean item = (GoodsBean) goodsAdapter.getItem(index);
        // An item with an empty goods id opens nothing.
        if (!TextUtils.isEmpty(item.getGoodsId())) {
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            intent.putExtra("goodsId", item.getGoodsId());
            startActivity(intent);
        }
    }

}
