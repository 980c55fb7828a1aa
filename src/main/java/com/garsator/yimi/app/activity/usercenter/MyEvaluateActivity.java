/*
 * Lists the user's evaluations with pull-to-refresh paging. The adapter is created and attached in
 * initView before autoRefresh starts the first load. Each first-page or next-page load posts the
 * current pageIndex and pageSize to the comment-list endpoint. A fresh EvaluateRequestCallback is
 * passed with each request to handle the reply.
 */
package com.garsator.yimi.app.activity.usercenter;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseListViewActivity;
import com.garsator.yimi.app.shop.adapter.MyEvaluateAdapter;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

public class MyEvaluateActivity extends BaseListViewActivity {

    /**
     * Created in initView, so it exists before any reply arrives.
     */
    MyEvaluateAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myevaluate;
    }

    @Override
    public void initView() {
        setTitle("");
        showBackButton();
        refreshListView = (PullToRefreshListView) findViewById(R.id.main_list);
        findViews();
        statusView4 = (MultipleStatusView) findViewById(R.id.status_view);
        showStatusPage(R.drawable.ic_empty, R.string.empty_view_hint);
        adapter = new MyEvaluateAdapter(this);
        refreshListView.setAdapter(adapter);
        autoRefresh();
    }

    @Override
    protected void loadFirstPage() {
        setPullLabels();
    }

    @Override
    protected void loadNextPage() {
        setPullLabels();
    }

    /**
     * RequestConst.getMyEvaluates builds the body from the paging values at call time. Each call
     * makes a new callback bound to this activity.
     */
    final void setPullLabels() {
        postRequestWithListener("http://api.shop.example/myCommentList", RequestConst.getMyEvaluates(pageIndex, pageSize), new EvaluateRequestCallback(MyEvaluateActivity.this));
    }
}
