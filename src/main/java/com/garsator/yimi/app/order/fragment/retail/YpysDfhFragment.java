/*
 * Shows orders requested with status argument "2" as a pull-to-refresh list, 15 rows per page,
 * through a YpysAdapter. onViewClicked sets up the views, adapter and refresh receiver but starts
 * no load. Every request goes through loadOrders, which hands a new YpysDfhCallback to the base
 * request method. That callback writes into adapter and the status view when the response arrives,
 * so setup has to come first.
 */
package com.garsator.yimi.app.order.fragment.retail;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.shop.adapter.YpysAdapter;
import com.garsator.yimi.app.b.bean.RetailBean;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.ui.fragment.LazyBaseListFragment;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class YpysDfhFragment extends LazyBaseListFragment {

    public static final String listType = "list";
    private List<RetailBean> retailList = new ArrayList<>();
    YpysAdapter adapter;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver refreshReceiver = new YpysDfhRefreshReceiver(this);

    /**
     * Not called from this class. Whatever triggers it starts the first load through
     * startRefreshing.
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
        // Sent with every request by loadOrders as the page size.
        pageSize = 15;
        pullRefreshView = (PullToRefreshListView) view.findViewById(R.id.main_list);
        initListView();
        statusView = (MultipleStatusView) view.findViewById(R.id.status_view);
        setStatusPadding(R.drawable.ic_empty, R.string.empty_view_hint);
        adapter = new YpysAdapter(getActivity(), listType);
        pullRefreshView.setAdapter(adapter);

        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        // YpysAllFragment and YpysDshFragment register this same action, so one broadcast reloads
        // page 1 of each registered Ypys tab.
        filter.addAction("com.garsator.yimi.app.c.refreshYpysList");
        broadcastManager.registerReceiver(refreshReceiver, filter);
    }

    /**
     * Both loaders make the same call. The page fetched depends only on currentPage, which neither
     * method changes.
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
     * silent=true suppresses the error toast. currentPage and pageSize are read here, when the
     * request is built.
     */
    void loadOrders(final boolean silent) {
        postRequestWithCallback("http://orders.example/order/getDistributionOrders", RequestConst.getRetailOrderList("" ,"2", currentPage, pageSize), new YpysDfhCallback(this, silent));
    }
}
