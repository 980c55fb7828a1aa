/*
 * Shows favourited shops as a paged pull-to-refresh list with the same structure as the goods
 * list. onViewClicked finds the views, attaches the adapter and registers a local receiver for the
 * shop-collection refresh action. loadFirstPage and loadNextPage each post one store-list request
 * for currentPage, and ShopFavariteCallback handles the response. This fragment sets no pageSize
 * of its own and does not call onLazyLoad from onViewClicked.
 */
package com.garsator.yimi.app.buyer.fragment.favarite;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.shop.adapter.ShopFavariteAdapter;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.ui.fragment.LazyBaseListFragment;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

public class ShopFavariteFragment extends LazyBaseListFragment {
    ShopFavariteAdapter adapter;
    private BroadcastReceiver refreshReceiver = new ShopFavariteReceiver(this);
    private LocalBroadcastManager receiverManager;
    LocalBroadcastManager broadcastManager;
    /**
     * Static, so every instance shares it; ShopFavariteCallback sets it after each successful
     * response.
     */
    public static boolean hasData = false;
    @Override
    protected void onLazyLoad() {
        startRefreshing();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_all;
    }

    @Override
    public void onViewClicked(View v) {
        pullRefreshView = (PullToRefreshListView) v.findViewById(R.id.main_list);
        initListView();
        statusView = (MultipleStatusView) v.findViewById(R.id.status_view);
        setStatusPadding(R.drawable.ic_fav_empty, R.string.empty_view_store_hint);

        adapter = new ShopFavariteAdapter(getActivity());
        pullRefreshView.setAdapter(adapter);
        receiverManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.garsator.yimi.app.c.refreshShopCollect");
        // Must stay paired with the unregister in onDestroy, which uses the same manager and
        // receiver instance.
        receiverManager.registerReceiver(refreshReceiver, iFilter);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        receiverManager.unregisterReceiver(refreshReceiver);
    }

    @Override
    protected void loadFirstPage() {
        requestList(false);
    }

    @Override
    protected void loadNextPage() {
        requestList(false);
    }

    /**
     * isRefresh reaches only the callback, where true hides the failure toast.
     */
    void requestList(boolean isRefresh) {
        postRequestWithListener("http://api.shop.example/myStoreCollection",
                RequestConst.getStoreList(currentPage, pageSize),
                new ShopFavariteCallback(this, isRefresh));
    }
}
