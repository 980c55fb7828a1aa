/*
 * Lazily loaded list fragment for return requests. onViewClicked binds the views, registers
 * ReturnBroadcastReceiver for the refresh-return action, sets the adapter and starts a refresh
 * right away; onDestroy unregisters the receiver. loadData posts the request for currentPage and
 * pageSize to the same endpoint as the change list, distinguished by the "1" type, with a new
 * ReturnLoadCallback.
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

public class ReturnManageFragment extends LazyBaseListFragment {

    /**
     * Package-private so ReturnBroadcastReceiver can send the mediate refresh. It is null until
     * onViewClicked runs.
     */
    LocalBroadcastManager localBroadcastManager;
    ReturnChangeAdapter adapter;
    /**
     * One instance, so the receiver registered in onViewClicked is the same object onDestroy
     * unregisters.
     */
    private BroadcastReceiver receiver = new ReturnBroadcastReceiver(this);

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
        //注册广播
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // Only refresh-return is registered here; ChangeManageFragment also listens for this
        // action.
        intentFilter.addAction("com.garsator.yimi.app.c.refreshReturn");
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        // "1" matches the type passed to getReturnChangeList in loadData; the change fragment uses
        // "2" in both places.
        adapter = new ReturnChangeAdapter(getActivity(), "1");
        pullRefreshView.setAdapter(adapter);
        // Unlike the change and mediate fragments, setup also calls onLazyLoad directly. A refresh
        // therefore starts as soon as the views, receiver and adapter are ready.
        onLazyLoad();
    }

    @Override
    public void onDestroy() {
        // Needs onViewClicked to have run, as that is where localBroadcastManager is set.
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

    /**
     * reload is true only from ReturnBroadcastReceiver. Page hooks and retry taps pass false, so
     * their failures show a toast.
     */
    void loadData(boolean reload) {
        postRequestWithCallback(
                "http://api.shop.example/getMediateResultList",
                RequestConst.getReturnChangeList("1", this.currentPage, this.pageSize),
                new ReturnLoadCallback(this, reload));
    }
}
