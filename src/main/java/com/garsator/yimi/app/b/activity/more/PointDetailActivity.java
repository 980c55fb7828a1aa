/*
 * Shows the user's point records in a paged pull-to-refresh list. initView sets up the list, the
 * status page and the adapter, then calls autoRefresh. Both paging hooks call loadPoints, which
 * posts the user id with pageIndex and pageSize as strings and passes the reply to
 * PointDetailCallback.
 */
package com.garsator.yimi.app.b.activity.more;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseListViewActivity;
import com.garsator.yimi.app.shop.adapter.PointDetailAdapter;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

public class PointDetailActivity extends BaseListViewActivity {
	PointDetailAdapter pointAdapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_point_list;
	}

	@Override
	public void initView() {
		// 获取ListView对象
		refreshListView = (PullToRefreshListView) findViewById(R.id.main_list);
		statusView4 = (MultipleStatusView) findViewById(R.id.status_view);
		showStatusPage(R.drawable.ic_empty, R.string.empty_view_hint);
		findViews();
		// The adapter is attached to the list before autoRefresh starts the first load.
		pointAdapter = new PointDetailAdapter(this);
		refreshListView.setAdapter(pointAdapter);
		autoRefresh();
	}

	final void loadPoints() {
		JsonObject params = new JsonObject();
		params.addProperty("userId", UserInfo.getInstance().getUserid());
		// Paging values are sent as strings; for example, pageSize 10 goes out as "10".
		params.addProperty("pageIndex", "" + pageIndex);
		params.addProperty("pageSize", "" + pageSize);
		postRequestWithCallback("http://api.shop.example/getPointList", params, new PointDetailCallback(this));
	}

	@Override
	public void initData() {
		setTitle(getString(R.string.point_detail_title));
		showBackButton();
	}

	@Override
	protected void loadNextPage() {
		loadPoints();
	}

	@Override
	protected void loadFirstPage() {
		loadPoints();
	}
}
