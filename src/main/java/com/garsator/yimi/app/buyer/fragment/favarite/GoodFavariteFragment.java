/*
 * Shows favourited goods as a paged pull-to-refresh list that loads lazily. onViewClicked finds
 * the list and status views, attaches the adapter, registers a local receiver for the
 * goods-collection refresh action, and then starts refreshing. loadFirstPage and loadNextPage both
 * post one request for currentPage and pageSize. GoodFavariteCallback handles each response: it
 * fills the adapter or shows a status, and broadcasts whether the result was empty. The receiver
 * resets currentPage to 1 and reloads.
 */
package com.garsator.yimi.app.buyer.fragment.favarite;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.shop.adapter.GoodFavariteAdapter;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.ui.fragment.LazyBaseListFragment;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

/**
 * Description：商品收藏
 */
public class GoodFavariteFragment extends LazyBaseListFragment {
    GoodFavariteAdapter adapter;
    private BroadcastReceiver refreshReceiver = new GoodFavariteReceiver(this);
    private LocalBroadcastManager receiverManager;
    LocalBroadcastManager broadcastManager;
    /**
     * Static, so every instance shares it; the callback writes it, false after an empty first page
     * and true after any response it binds.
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
        // Ten items per request, sent with currentPage through RequestConst.getProductList.
        pageSize = 10;
        pullRefreshView = (PullToRefreshListView) v.findViewById(R.id.main_list);
        initListView();
        statusView = (MultipleStatusView) v.findViewById(R.id.status_view);
        setStatusPadding(R.drawable.ic_fav_empty, R.string.empty_view_fav_hint);
        adapter = new GoodFavariteAdapter(getActivity());

        pullRefreshView.setAdapter(adapter);
        // schedule handle refresh receiver
        receiverManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.garsator.yimi.app.c.refreshGoodCollect");
        // Must stay paired with the unregister in onDestroy, which uses the same manager and
        // receiver instance.
        receiverManager.registerReceiver(refreshReceiver, iFilter);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        onLazyLoad();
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
     * Page and size are read from the base-class fields at call time, so a caller that wants a
     * different page sets currentPage first, as the receiver does.
     */
    void requestList(boolean isRefresh) {
        postRequestWithListener("http://api.shop.example/myProductCollection",
                RequestConst.getProductList(currentPage, pageSize),
                new GoodFavariteCallback(this, isRefresh));
    }
}
