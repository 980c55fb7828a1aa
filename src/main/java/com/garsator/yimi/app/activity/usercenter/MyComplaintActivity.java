/*
 * Lists the user's complaints with pull-to-refresh paging. The adapter is created and attached in
 * initView before autoRefresh starts the first load. Each load posts the current pageIndex and
 * pageSize to the complaints endpoint. A new ComplaintRequestCallback is passed with each request
 * to handle the reply.
 */
package com.garsator.yimi.app.activity.usercenter;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseListViewActivity;
import com.garsator.yimi.app.shop.adapter.MyComplaintAdapter;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

public class MyComplaintActivity extends BaseListViewActivity {

    /**
     * Created in initView, so it is already non-null before the first request goes out.
     */
    MyComplaintAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_complaint;
    }

    @Override
    public void initView() {
        setTitle("");
        showBackButton();
        refreshListView = (PullToRefreshListView) findViewById(R.id.main_list);
        findViews();
        statusView4 = (MultipleStatusView) findViewById(R.id.status_view);
        showStatusPage(R.drawable.ic_empty, R.string.empty_view_hint);
        adapter = new MyComplaintAdapter(this);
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
     * RequestConst.getMyComplaints builds the body from pageIndex and pageSize as they are at call
     * time. Each call makes a new callback bound to this activity.
     */
    final void setPullLabels() {
        postRequestWithListener("http://api.shop.example/getAllComplaints", RequestConst.getMyComplaints(pageIndex, pageSize), new ComplaintRequestCallback(MyComplaintActivity.this));
    }
}
