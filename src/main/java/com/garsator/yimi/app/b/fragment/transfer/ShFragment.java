/*
 * Lazy-loading list fragment for the transfer orders fetched from getRobTransferOrders. View setup
 * wires the pull-to-refresh list, the status view and a TransferAdapter, then starts a refresh.
 * The first-page and next-page hooks both send the same request, so the base class's currentPage
 * alone decides which page is fetched, and ShListCallback binds the result.
 */
package com.garsator.yimi.app.b.fragment.transfer;

import android.view.View;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.shop.adapter.TransferAdapter;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.ui.fragment.LazyBaseListFragment;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

public class ShFragment extends LazyBaseListFragment {

    TransferAdapter adapter;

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
        // Page size must be set before the first request, because requestList reads it for every
        // page.
        pageSize = 15;
        pullRefreshView = (PullToRefreshListView) v.findViewById(R.id.main_list);
        initListView();
        statusView = (MultipleStatusView) v.findViewById(R.id.status_view);
        setStatusPadding(R.drawable.ic_empty, R.string.empty_view_hint);

        adapter = new TransferAdapter(getActivity(),"sh");
        pullRefreshView.setAdapter(adapter);
        // The adapter's action goes to ShRefreshListener, which resets to page 1 and reloads.
        adapter.setListener(new ShRefreshListener(this));
        onLazyLoad();

    }

    @Override
    protected void loadFirstPage() {
        requestList();
    }

    @Override
    protected void loadNextPage() {
        requestList();
    }

    /**
     * Package-private so the callback and retry listeners in this package can re-send it; each
     * call creates a fresh ShListCallback bound to this fragment.
     */
    final void requestList() {
        postRequestWithCallback("http://api.mall.example/order/getRobTransferOrders",
                RequestConst.getTransferList("", currentPage, pageSize),
                new ShListCallback(this));
    }
}
