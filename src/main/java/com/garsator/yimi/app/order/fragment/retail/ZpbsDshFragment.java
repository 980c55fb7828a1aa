/*
 * Lists orders fetched with status argument "3", 15 per page, in a pull-to-refresh list backed by
 * a ZpbsAdapter. onViewClicked binds the views and registers a RetailRefreshReceiver for the Zpbs
 * refresh action, but starts no load. Each request goes through loadOrders. loadOrders passes
 * currentPage, pageSize and a new RetailListCallback built from this fragment and the silent flag.
 */
package com.garsator.yimi.app.order.fragment.retail;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.shop.adapter.ZpbsAdapter;
import com.garsator.yimi.app.b.bean.RetailBean;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.ui.fragment.LazyBaseListFragment;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class ZpbsDshFragment extends LazyBaseListFragment {

    public static final String listType = "list";
    private List<RetailBean> retailList = new ArrayList<>();
    ZpbsAdapter adapter;
    private LocalBroadcastManager broadcastManager;
    /**
     * Created once per fragment instance, so registration in onViewClicked and removal in
     * onDestroy use the same object.
     */
    private BroadcastReceiver refreshReceiver = new RetailRefreshReceiver(this);

    /**
     * Not called in this class. Begins a load through startRefreshing when invoked from outside.
     */
    @Override
    protected void onLazyLoad() {
        startRefreshing();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_all;
    }

    @Override
    public void onViewClicked(View view) {
        // Page size sent with each request by loadOrders.
        pageSize = 15;
        pullRefreshView = (PullToRefreshListView) view.findViewById(R.id.main_list);
        initListView();
        statusView = (MultipleStatusView) view.findViewById(R.id.status_view);
        setStatusPadding(R.drawable.ic_empty, R.string.empty_view_hint);
        adapter = new ZpbsAdapter(getActivity(), listType);
        pullRefreshView.setAdapter(adapter);

        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        // ZpbsAllFragment and ZpbsDfhFragment register this same action, so one broadcast reaches
        // each registered Zpbs tab.
        filter.addAction("com.garsator.yimi.app.c.refreshZpbsList");
        broadcastManager.registerReceiver(refreshReceiver, filter);
    }

    /**
     * Both loaders make an identical call. Which page is requested depends only on currentPage.
     */
    @Override
    protected void loadFirstPage() {
        loadOrders(false);
    }

    @Override
    protected void loadNextPage() {
        loadOrders(false);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onViewClicked. Without it the manager keeps a reference to
        // this fragment after it is destroyed.
        super.onDestroy();
        broadcastManager.unregisterReceiver(refreshReceiver);
    }

    /**
     * currentPage and pageSize are read here, when the request is created. silent is handed on to
     * the callback unchanged.
     */
    void loadOrders(final boolean silent) {
        postRequestWithCallback("http://orders.example/order/getNormalOrders", RequestConst.getRetailOrderList("" ,"3", currentPage, pageSize), new RetailListCallback(this, silent));
    }
}
