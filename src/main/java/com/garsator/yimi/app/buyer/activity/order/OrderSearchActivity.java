/*
 * Searches one order list by keyword, page by page, and shows the results in a pull-to-refresh
 * list. initView picks the adapter from searchType and hooks up the two pulls and the search box,
 * whose listener is handed this activity. reload then sends the request for the current page to
 * the endpoint of searchType, with a callback that also holds this activity and the keyword. The
 * package-private methods after reload are what such callbacks and listeners can reach to show a
 * page, step the page back, end the refresh or switch the status view.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.view.View;
import android.widget.ListView;

import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshBase;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.shop.adapter.NewOrderAdapter;
import com.garsator.yimi.app.shop.adapter.TransferAdapter;
import com.garsator.yimi.app.shop.adapter.YpysAdapter;
import com.garsator.yimi.app.shop.adapter.ZpbsAdapter;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.List;

/**
 * 订单搜索: searches one order list by keyword. The "type" extra names the list ("myorder",
 * "ypys", "zpbs" or "transfer"); for "transfer", "isB" is the tab it came from ("0" or "1").
 */
public class OrderSearchActivity extends BaseActivity {
    private static final int PAGE_SIZE = 15;

    /**
     * Any value other than the four names leaves the list without an adapter and makes reload send
     * nothing.
     */
    String searchType;
    private String isB;
    /**
     * Package-private and starting empty; both pulls search with whatever it holds at the time.
     */
    String keyword = "";
    int page = 1;
    /**
     * Set by reload; while it is true, pull-up neither steps the page nor sends a request.
     */
    boolean isLoading;
    View resultLayout;
    ListView listView;
    private PullToRefreshListView refreshListView;
    NewOrderAdapter myOrderAdapter;
    YpysAdapter ypysAdapter;
    ZpbsAdapter zpbsAdapter;
    TransferAdapter transferAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    public void initView() {
        searchType = getIntent().getStringExtra("type");
        isB = getIntent().getStringExtra("isB");
        showBackButton();
        showSearchView();
        statusView = (MultipleStatusView) findViewById(R.id.status_view);
        // The status view is also kept as resultLayout, so resetSearch hides the whole result
        // area.
        resultLayout = statusView;
        refreshListView = (PullToRefreshListView) findViewById(R.id.main_list);
        listView = refreshListView.getRefreshableView();
        if ("myorder".equals(searchType)) {
            refreshListView.setAdapter(myOrderAdapter = new NewOrderAdapter(this, "list"));
        } else if ("ypys".equals(searchType)) {
            refreshListView.setAdapter(ypysAdapter = new YpysAdapter(this, "list"));
        } else if ("zpbs".equals(searchType)) {
            refreshListView.setAdapter(zpbsAdapter = new ZpbsAdapter(this, "list"));
        } else if ("transfer".equals(searchType)) {
            // Tab "1" gets the "ztd" layout and any other tab "sh", the same split searchTransfer
            // makes between its two endpoints.
            refreshListView.setAdapter(transferAdapter = new TransferAdapter(this, "1".equals(isB) ? "ztd" : "sh"));
        }
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // search resets page to 1, so a pull-down replaces the list rather than appending
                // to it.
                search(keyword);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (!isLoading) {
                    // The page is stepped before the request is sent; rollbackPage can undo the
                    // step, for example from 3 back to 2.
                    page++;
                    reload(keyword);
                }
            }
        });
        searchView.setCallback(new OrderSearchViewListener(this));
    }

    /**
     * Searches from the first page.
     */
    void search(String k) {
        page = 1;
        reload(k);
    }

    /**
     * Requests the current page of the list named by searchType.
     */
    void reload(String k) {
        isLoading = true;
        if ("myorder".equals(searchType)) {
            searchMyOrder(k);
        } else if ("ypys".equals(searchType)) {
            searchYpys(k);
        } else if ("zpbs".equals(searchType)) {
            searchZpbs(k);
        } else if ("transfer".equals(searchType)) {
            searchTransfer(k);
        }
    }

    void searchMyOrder(String k) {
        postRequestWithCallback("http://api.orders.example/order/getOrderList",
                RequestConst.getOrderList(k, "0", page, PAGE_SIZE), new OrderAndCountCallback(this, k));
    }

    void searchYpys(String k) {
        postRequestWithCallback("http://orders.example/order/getDistributionOrders",
                RequestConst.getRetailOrderList(k, "0", page, PAGE_SIZE), new RetailCallback(this, k));
    }

    void searchZpbs(String k) {
        // Uses the same request builder as searchYpys, but a different endpoint and
        // TransferCallback for the reply.
        postRequestWithCallback("http://orders.example/order/getNormalOrders",
                RequestConst.getRetailOrderList(k, "0", page, PAGE_SIZE), new TransferCallback(this, k));
    }

    /**
     * Tab "1" holds the pickup-point orders, any other the salesman delivery orders.
     */
    void searchTransfer(String k) {
        if ("1".equals(isB)) {
            postRequestWithCallback("http://api.mall.example/order/getRevTransferOrders",
                    RequestConst.getTransferList(k, page, PAGE_SIZE), new TransferListCallback2(this, k));
        } else {
            postRequestWithCallback("http://api.mall.example/order/getRobTransferOrders",
                    RequestConst.getTransferList(k, page, PAGE_SIZE), new TransferListCallback(this, k));
        }
    }

    /**
     * Shows a page of results: the first page replaces the list, later pages are appended. A page
     * shorter than PAGE_SIZE is the last one, so pulling up is turned off.
     */
    void setListData(Object adapter, List<?> data) {
        // The adapter must be a BaseViewHolderAdapter, or this cast throws ClassCastException.
        BaseViewHolderAdapter listAdapter = (BaseViewHolderAdapter) adapter;
        if (page == 1) {
            listAdapter.clear();
        }
        // Inserting at the current count appends. After a clear the count is 0; on page 2 the 15
        // new rows follow the 15 already shown, giving 30.
        listAdapter.truncateAndAppend(listAdapter.getCount(), data);
        // For example, 15 rows keep both pulls, while 7 rows, or no list at all, leave only
        // pull-down.
        refreshListView.setMode(data == null || data.size() < PAGE_SIZE
                ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
        statusView.showContent();
    }

    void resetSearch() {
        page = 1;
        // Hides the status view that holds the list, so no old results show before a new search.
        resultLayout.setVisibility(View.GONE);
    }

    void rollbackPage() {
        // Never goes below page 1.
        if (page > 1) {
            page--;
        }
    }

    void stopRefresh() {
        refreshListView.onRefreshComplete();
    }

    void showLoading() {
        showProgress();
    }

    void dismissLoading() {
        hideProgress();
    }

    void hideSoftInput() {
        hideKeyboard();
    }

    void showEmptyView(View.OnClickListener retryListener) {
        statusView.showEmpty(retryListener);
    }

    void showErrorView(View.OnClickListener retryListener) {
        statusView.showError(retryListener);
    }
}
