/*
 * Lazy-loading list fragment for the orders fetched from getRevTransferOrders, using a
 * TransferAdapter created with "ztd". Both paging hooks send the same request with isReload false,
 * and currentPage selects the page. It also listens for a local broadcast: ZtdRefreshReceiver
 * resets to page 1 and reloads with isReload true, which suppresses the failure toast. The
 * receiver is registered in onViewClicked and unregistered in onDestroyView.
 */
package com.garsator.yimi.app.b.fragment.transfer;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.shop.adapter.TransferAdapter;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.ui.fragment.LazyBaseListFragment;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

public class ZtdFragment extends LazyBaseListFragment {

    private LocalBroadcastManager localBroadcastManager;
    TransferAdapter adapter;
    /**
     * Created along with the fragment, so the instance that is registered is the same one later
     * unregistered.
     */
    private BroadcastReceiver transferReceiver = new ZtdRefreshReceiver(this);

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

        pageSize = 15;
        pullRefreshView = (PullToRefreshListView) v.findViewById(R.id.main_list);
        initListView();
        statusView = (MultipleStatusView) v.findViewById(R.id.status_view);
        setStatusPadding(R.drawable.ic_empty, R.string.empty_view_hint);
        adapter = new TransferAdapter(getActivity(),"ztd");
        pullRefreshView.setAdapter(adapter);

        // Reload the list silently when the transfer list changes elsewhere.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garsator.yimi.app.c.transforList");
        // Only broadcasts with exactly this action reach the receiver, and LocalBroadcastManager
        // delivers them only within this app's process.
        localBroadcastManager.registerReceiver(transferReceiver,intentFilter);
    }

    @Override
    public void onDestroyView() {
        // Null when onViewClicked never ran, in which case nothing was registered.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(transferReceiver);
        }
        super.onDestroyView();
    }

    @Override
    protected void loadFirstPage() {
        requestReceivedOrders(false);
    }

    @Override
    protected void loadNextPage() {
        requestReceivedOrders(false);
    }

    /**
     * isReload is only carried into ZtdListCallback to decide whether failures toast; the request
     * itself is identical for user and broadcast loads.
     */
    void requestReceivedOrders(boolean isReload) {
        postRequestWithCallback("http://api.mall.example/order/getRevTransferOrders",
                RequestConst.getTransferList("", currentPage, pageSize),
                new ZtdListCallback(this, isReload));
    }
}
