/*
 * Shows the user's settlement orders in a paged pull-to-refresh list and opens the detail screen
 * for a tapped row. initView sets up the list and the status page and then calls autoRefresh. Both
 * paging hooks post pageIndex and pageSize as strings to the settlement search endpoint, with
 * MySettlementCallback handling the reply. Tapping a row sends that row's settlement id to
 * SettlementDetailActivity through the SETTLEMENT_ID extra.
 */
package com.garsator.yimi.app.b.activity.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseListViewActivity;
import com.garsator.yimi.app.shop.adapter.MySettlementAdapter;
import com.garsator.yimi.app.b.bean.MySettlmentBean;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

public class MySettlementActivity extends BaseListViewActivity {

	MySettlementAdapter settlementAdapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_settlement;
	}

	@Override
	public void initView() {
		// 获取ListView对象
		refreshListView = (PullToRefreshListView) findViewById(R.id.main_list);
		statusView4 = (MultipleStatusView) findViewById(R.id.status_view);
		// The empty page uses the generic empty icon and the generic empty hint string.
		showStatusPage(R.drawable.ic_empty, R.string.empty_view_hint);
		findViews();
		autoRefresh();
	}

	@Override
	public void initData() {
		super.initData();
		setTitle("我的结算");
		showBackButton();
	}

	@Override
	protected void loadNextPage() {
		loadSettlements();
	}

	@Override
	protected void loadFirstPage() {
		loadSettlements();
	}

	final void loadSettlements() {
		JsonObject params = new JsonObject();
		// Paging values are sent as strings; for example, page 2 goes out as "2".
		params.addProperty("pageIndex", "" + pageIndex);
		params.addProperty("pageSize", "" + pageSize);
		postRequestWithListener("http://api.shop.example/checkout/searchCheckoutOrders.do", params,
				new MySettlementCallback(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		Intent intent = new Intent(this, SettlementDetailActivity.class);
		// ListView positions include header views, so the header count is subtracted to get the
		// adapter index. For example, with one header, the tapped position 3 is adapter item 2.
		intent.putExtra(SettlementDetailActivity.SETTLEMENT_ID,
				((MySettlmentBean) settlementAdapter
						.getItem(position - innerListView.getHeaderViewsCount()))
								.getSettlementId());
		startActivity(intent);
	}
}
