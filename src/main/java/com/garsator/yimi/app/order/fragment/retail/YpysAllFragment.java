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

/**
 * Order list from getDistributionOrders with status argument "0". It reloads itself when the
 * refreshYpysList broadcast arrives.
 */
public class YpysAllFragment extends LazyBaseListFragment{

    public static final String listType = "list";
    private List<RetailBean> retailList = new ArrayList<>();
    YpysAdapter adapter;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver refreshReceiver = new YpysAllRefreshReceiver(this);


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
        // Set this before any load, because loadOrders reads pageSize each time it is called.
        pageSize = 15;
        pullRefreshView = (PullToRefreshListView) view.findViewById(R.id.main_list);
        initListView();
        statusView = (MultipleStatusView) view.findViewById(R.id.status_view);
        setStatusPadding(R.drawable.ic_empty, R.string.empty_view_hint);
        adapter = new YpysAdapter(getActivity(), listType);
        pullRefreshView.setAdapter(adapter);

        // The Dfh and Dsh tabs register for the same action, so one broadcast reloads all three
        // lists. Local broadcasts never leave this app's process.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garsator.yimi.app.c.refreshYpysList");
        broadcastManager.registerReceiver(refreshReceiver, filter);

        // Starts the first load as soon as the views exist. The Dfh and Dsh tabs do not call this
        // from onViewClicked.
        onLazyLoad();
    }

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
        super.onDestroy();
        // Pairs with the registration in onViewClicked. Without it the manager keeps a reference to
        // this fragment after it is destroyed.
        broadcastManager.unregisterReceiver(refreshReceiver);
    }

    // silent: do not show the error message as a toast
    void loadOrders(final boolean silent) {
        // The page and size are read from the base class on every call. The callback's empty check
        // treats currentPage 1 as the first page.
        postRequestWithCallback("http://orders.example/order/getDistributionOrders", RequestConst.getRetailOrderList("" ,"0", currentPage, pageSize), new YpysAllCallback(this, silent));
    }
}
