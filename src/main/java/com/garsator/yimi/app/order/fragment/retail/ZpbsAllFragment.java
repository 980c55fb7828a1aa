/*
 * Lists orders fetched with status argument "0", 15 per page, in a pull-to-refresh list backed by
 * a ZpbsAdapter. onViewClicked binds the views, registers for the Zpbs refresh action and then
 * starts the first load itself. Every request goes through loadOrders with a new ZpbsAllCallback.
 * That callback reads currentPage and writes into adapter when the response arrives.
 */
package com.garsator.yimi.app.order.fragment.retail;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.shop.adapter.ZpbsAdapter;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.ui.fragment.LazyBaseListFragment;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

public class ZpbsAllFragment extends LazyBaseListFragment {

    public static final String listType = "list";
    ZpbsAdapter adapter;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver refreshReceiver = new ZpbsAllRefreshReceiver(this);

    /**
     * Also called at the end of onViewClicked, once adapter and statusView exist.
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
        pageSize = 15;
        pullRefreshView = (PullToRefreshListView) view.findViewById(R.id.main_list);
        initListView();
        statusView = (MultipleStatusView) view.findViewById(R.id.status_view);
        setStatusPadding(R.drawable.ic_empty, R.string.empty_view_hint);
        adapter = new ZpbsAdapter(getActivity(), listType);
        pullRefreshView.setAdapter(adapter);

        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        // ZpbsDfhFragment and ZpbsDshFragment register this same action, so one broadcast reaches
        // each registered Zpbs tab.
        filter.addAction("com.garsator.yimi.app.c.refreshZpbsList");
        broadcastManager.registerReceiver(refreshReceiver, filter);

        // Loads right after setup. ZpbsDfhFragment and ZpbsDshFragment leave this step out of
        // their onViewClicked.
        onLazyLoad();
    }

    /**
     * Both loaders issue an identical request. The page returned depends on currentPage only.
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
     * silent=true skips the error toast. The page number is taken from currentPage at this moment.
     */
    void loadOrders(final boolean silent) {
        postRequestWithCallback("http://orders.example/order/getNormalOrders", RequestConst.getRetailOrderList("" ,"0", currentPage, pageSize), new ZpbsAllCallback(this, silent));
    }
}
