/*
 * Lazily loaded refund list fragment. It registers no broadcast receiver, so it reloads only
 * through its page hooks and the two retry views. loadData posts the request for currentPage and
 * pageSize with a new RefundLoadCallback, which binds into adapter.
 */
package com.garsator.yimi.app.b.fragment.aftersales;

import android.view.View;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.shop.adapter.RefundManageAdapter;
import com.garsator.yimi.app.b.bean.RefundBean;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.ui.fragment.LazyBaseListFragment;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class RefundManageFragment extends LazyBaseListFragment {
    RefundManageAdapter adapter;
    List<RefundBean> refunds = new ArrayList<RefundBean>();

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
        // RefundLoadCallback passes fragment.adapter to bindGenericListData, so this field must be
        // assigned here during view setup.
        adapter = new RefundManageAdapter(getActivity());
        pullRefreshView.setAdapter(adapter);
    }

    @Override
    protected void loadFirstPage() {
        // Both page hooks run the same request; currentPage alone decides which page is fetched.
        loadData();
    }

    @Override
    protected void loadNextPage() {
        loadData();
    }

    /**
     * Takes no reload flag because every caller wants failures toasted.
     */
    final void loadData() {
        postRequestWithCallback(
                "http://api.shop.example/getTuiKuanList",
                RequestConst.getTuiKuanList(this.currentPage, this.pageSize),
                new RefundLoadCallback(this));
    }
}
