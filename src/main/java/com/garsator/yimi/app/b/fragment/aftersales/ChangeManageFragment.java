/*
 * Lazily loaded list fragment for change requests. onViewClicked binds the list and status views,
 * registers ChangeManageBroadcastReceiver for the refresh-change and refresh-return actions, and
 * sets the adapter; onDestroy unregisters that same receiver. Every load goes through loadData,
 * which posts the request for currentPage and pageSize. A new ChangeLoadCallback then binds the
 * rows or shows a retry view.
 */
package com.garsator.yimi.app.b.fragment.aftersales;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.shop.adapter.ReturnChangeAdapter;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.ui.fragment.LazyBaseListFragment;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

public class ChangeManageFragment extends LazyBaseListFragment {
    /**
     * Package-private so the receiver can send the mediate refresh through it. It is null until
     * onViewClicked runs.
     */
    LocalBroadcastManager localBroadcastManager;
    ReturnChangeAdapter adapter;
    /**
     * A single instance created with the fragment, so the object registered in onViewClicked is
     * the one onDestroy unregisters.
     */
    private BroadcastReceiver receiver = new ChangeManageBroadcastReceiver(this);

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
        pullRefreshView = (PullToRefreshListView) view.findViewById(R.id.main_list);
        initListView();
        statusView = (MultipleStatusView) view.findViewById(R.id.status_view);

        setStatusPadding(R.drawable.ic_empty, R.string.empty_view_hint);
        // 注册广播
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // Both actions are registered, so a refresh-return broadcast also reloads this list from
        // page 1.
        intentFilter.addAction("com.garsator.yimi.app.c.refreshChange");
        intentFilter.addAction("com.garsator.yimi.app.c.refreshReturn");
        localBroadcastManager.registerReceiver(receiver, intentFilter);
        // The same "2" is passed to getReturnChangeList in loadData. ReturnManageFragment uses "1"
        // in both places against the same endpoint.
        adapter = new ReturnChangeAdapter(getActivity(), "2");
        pullRefreshView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // onViewClicked must have run first, as localBroadcastManager is set only there.
        super.onDestroy();
        //注销广播接户
        localBroadcastManager.unregisterReceiver(receiver);
    }

    @Override
    protected void loadFirstPage() {
        // The first-page and next-page hooks issue the same request; the page fetched is whatever
        // currentPage holds when loadData runs.
        loadData(false);
    }

    @Override
    protected void loadNextPage() {
        loadData(false);
    }

    /**
     * reload is true only from the broadcast receiver. Page hooks and retry taps pass false, so
     * their failures are toasted.
     */
    void loadData(boolean reload) {
        postRequestWithCallback(
                "http://api.shop.example/getMediateResultList",
                RequestConst.getReturnChangeList("2", this.currentPage, this.pageSize),
                new ChangeLoadCallback(this, reload));
    }
}
