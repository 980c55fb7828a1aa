/*
 * Shows a goods list that can be filtered by a category tree and sorted with radio buttons.
 * onViewClicked sets up the list and the BuyDialog, applies an icon font to the sales button,
 * requests the category tree and registers for the refreshGoods broadcast. onInitData attaches
 * listeners that receive this fragment. Those listeners change classifyId or sortType and reload
 * through reloadGoods. Each reload posts the category, the page, the region, the sort order and a
 * fixed store id.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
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
import com.garsator.yimi.app.widget.view.TreeListView;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends LazyBaseListFragment implements View.OnClickListener {
    /**
     * A code point drawn by the icon.ttf typeface set on rbSales, appended after the "销量" label.
     */
    private static final String sortIconText = "\ue5c5";
    @Bind(R.id.treeListView)
    public TreeListView treeListView;
    @Bind(R.id.radio_btn02)
    public RadioButton rbSales;
    @Bind(R.id.rg_sort)
    public RadioGroup rgSort;

    TreeListView.TreeAdapter treeAdapter;
    GoodsListAdapter goodsAdapter;
    DropdownAdapter dropdownAdapter;
    CustomListPopup sortPopup;

    BuyDialog buyDialog;
    List<GoodsBean> goodsList = new ArrayList<>(0);

    /**
     * Set to true by loadFirstPage and to false by loadNextPage, recording which paging path
     * started the current load.
     */
    boolean isRefreshing = true;
    boolean hasLoaded = false;
    boolean isFiltering;
    final GoodsBuyListener buyListener = new GoodsBuyListener(this);
    /**
     * Sent as orderNum, starting at 1. Listeners on the sort controls can change it before a
     * reload.
     */
    int sortType = 1;
    /**
     * Sent as classifyId, starting at 0 until a category in the tree is chosen.
     */
    int classifyId = 0;

    private LocalBroadcastManager broadcastManager;
    private UserInfo userInfo;

    private BroadcastReceiver goodsReceiver = new GoodsReceiver(this);

    @Override
    protected void onLazyLoad() {
        startRefreshing();
    }

    @Override
    public void onViewClicked(View rootView) {
        pullRefreshView = (PullToRefreshListView) rootView.findViewById(R.id.main_list);
        initListView();
        statusView = (MultipleStatusView) rootView.findViewById(R.id.status_view);
        setStatusPadding(R.drawable.ic_goodslist_empty, R.string.empty_view_goodslist_hint);

        buyDialog = new BuyDialog(getContext());

        userInfo = UserInfo.getInstance();

        goodsAdapter = new GoodsListAdapter(getContext(), false);
        pullRefreshView.setAdapter(goodsAdapter);
        dropdownAdapter = new DropdownAdapter(getActivity());

        // createFromAsset fails if icon.ttf is not in the app's assets, and the sort-icon code
        // point only renders correctly with this face.
        final Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "icon.ttf");
        rbSales.setTypeface(typeface);
        rbSales.setText("销量 " + sortIconText);

        // The category tree is requested during view setup, independently of the lazy load of the
        // goods list.
        loadClassifyList();

        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garsator.yimi.app.b.refreshGoods");
        broadcastManager.registerReceiver(goodsReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This relies on onViewClicked having set broadcastManager.
        broadcastManager.unregisterReceiver(goodsReceiver);
    }

    @Override
    public void onAfterFindViews() {
        // The search bar must exist before onInitData, which attaches a focus listener to
        // searchView.
        showSearchBar();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_list;
    }

    private void loadClassifyList() {
        // Uses sendRequestWithCallback with null parameters rather than a JSON post, and hands the
        // result to ClassifyTreeCallback.
        sendRequestWithCallback("http://api.shop.example/getClassifyList", null, new ClassifyTreeCallback(this));
    }

    /**
     * 加载商品列表
     */
    void reloadGoods(boolean showProgressDialog) {
        // With true, paging restarts. For example, currentPage 3 becomes 1, so pageIndex 1 is sent
        // and a progress dialog is shown. With false, currentPage is left as the paging code set
        // it.
        if (showProgressDialog) {
            currentPage = 1;
            showProgressDialog();
        }

        JsonObject json = new JsonObject();
        json.addProperty("classifyId", classifyId);
        json.addProperty("pageIndex", currentPage);
        json.addProperty("pageSize", pageSize);
        json.addProperty("areaId", userInfo.getRegion());//数据请求的区域
        json.addProperty("orderNum", sortType);
        json.addProperty("storeId", "-1");

        postRequestWithCallback("http://api.shop.example/getProductList", json, new GoodsListCallback(this, showProgressDialog));

    }

    @Override
    protected void loadFirstPage() {
        isRefreshing = true;
        reloadGoods(false);
        // The buyDialog created in onViewClicked must exist before the first refresh.
        buyDialog.setGoods((GoodsBean) null);
    }

    @Override
    protected void loadNextPage() {
        isRefreshing = false;
        reloadGoods(false);
    }

    @Override
    protected void onInitData() {
        treeListView.setOnTreeItemClickListener(new ClassifyTreeListener(this));
        rgSort.setOnCheckedChangeListener(new SortRadioListener(this));
        rbSales.setOnClickListener(new SortClickListener(this));
        // The same buyListener instance, held in a final field, is reused for the adapter.
        goodsAdapter.setListener(buyListener);
        pullRefreshView.setOnItemClickListener(new GoodsItemClickListener(this));
        // searchView is only available after showSearchBar in onAfterFindViews, so listeners must be
        // bound after the title bar.
        searchView.setOnFocusChangeListener(new SearchFocusListener(this));
    }

}
