/*
 * Lazily loaded list fragment for mediation records. onViewClicked binds the list and status
 * views, registers MediateBroadcastReceiver for the refresh-mediate action and sets the adapter;
 * onDestroy unregisters that receiver. Loads go through loadData, which posts the request for
 * currentPage and pageSize with a new MediateLoadCallback. The change and return receivers send
 * refresh-mediate when an intent's from extra is mediate, which reloads this list.
 */
package com.garsator.yimi.app.b.fragment.aftersales;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.shop.adapter.MediateAdapter;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.ui.fragment.LazyBaseListFragment;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

public class MediateManageFragment extends LazyBaseListFragment {
    /**
     * Package-private so MediateLoadCallback can bind rows into it. It is assigned during view
     * setup in onViewClicked.
     */
    MediateAdapter adapter;
    /**
     * Private, unlike in the change and return fragments, because nothing outside this class uses
     * it. It only registers and unregisters the receiver.
     */
    private LocalBroadcastManager localBroadcastManager;
    /**
     * One instance, so unregisterReceiver removes the receiver registered in onViewClicked.
     */
    private BroadcastReceiver receiver = new MediateBroadcastReceiver(this);

    @Override
    protected void onLazyLoad() {
        // Loading starts through the inherited startRefreshing rather than a direct loadData call.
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
        //注册广播
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // Only the mediate action is registered here.
        intentFilter.addAction("com.garsator.yimi.app.c.refreshMediate");
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        adapter = new MediateAdapter(getActivity());
        pullRefreshView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // onViewClicked must have run first, since localBroadcastManager is set there.
        super.onDestroy();
        //注销广播接户
        localBroadcastManager.unregisterReceiver(receiver);
    }

    @Override
    protected void loadFirstPage() {
        loadData(false);
    }

    @Override
    protected void loadNextPage() {
        loadData(false);
    }

    void loadData(boolean reload) {
        // reload is true only from MediateBroadcastReceiver. Page hooks and retry taps pass false.
        postRequestWithCallback(
                "http://api.shop.example/getTiaoJieList",
                RequestConst.getTiaoJieList(this.currentPage, this.pageSize),
                new MediateLoadCallback(this, reload));
    }
}
