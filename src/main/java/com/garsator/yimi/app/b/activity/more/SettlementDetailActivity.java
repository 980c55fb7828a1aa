/*
 * Shows one settlement's order details as an expandable pull-to-refresh list. The id comes from
 * the SETTLEMENT_ID intent extra. When the id is missing or empty, only a toast is shown and the
 * list is never set up or requested. Otherwise initView builds the adapter, list and status page,
 * starts refreshing and puts SettlementDetailGroupClickListener on the group headers. fetchData
 * and fetchMoreData both post the id with paging to the detail endpoint, and expandAllGroups opens
 * every group the adapter holds.
 */
package com.garsator.yimi.app.b.activity.more;

import android.text.TextUtils;
import android.util.Log;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshExpandableListView;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseExpandableListViewActivity;
import com.garsator.yimi.app.shop.adapter.SettlementDetailAdapter;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

public class SettlementDetailActivity extends BaseExpandableListViewActivity {
	public static final String SETTLEMENT_ID = "settlementId";

	SettlementDetailAdapter settlementAdapter;
	private String settlementId;

	@Override
	public int getLayoutId() {
		return R.layout.activity_settlement_detail;
	}

	@Override
	public void initData() {
		super.initData();
		setTitle("结算明细");
		showBackButton();
	}

	@Override
	public void initView() {
		// String.valueOf logs a missing extra as "null" instead of throwing.
		Log.d("dfsd", String.valueOf(getIntent().getStringExtra(SettlementDetailActivity.SETTLEMENT_ID)));
		settlementId = getIntent().getStringExtra(SettlementDetailActivity.SETTLEMENT_ID);
		// The else branch is the only place the adapter and the list are set up.
		if (TextUtils.isEmpty(settlementId)) {
			showToast("服务器异常，请稍后再试");
		} else {
			settlementAdapter = new SettlementDetailAdapter(this);
			// 获取ListView对象
			refreshListView = (PullToRefreshExpandableListView) findViewById(R.id.main_list);
			statusView2 = (MultipleStatusView) findViewById(R.id.status_view);
			showStatusPage(R.drawable.ic_empty, R.string.empty_view_hint);
			// initRefreshView runs after refreshListView and statusView2 are assigned and before
			// expandableListView is used.
			initRefreshView();
			expandableListView.setAdapter(settlementAdapter);
			setRefreshing();
			expandableListView
					.setOnGroupClickListener(new SettlementDetailGroupClickListener(this));
		}
	}

	private void loadSettlementDetail() {
		JsonObject params = new JsonObject();
		params.addProperty("settlementId", settlementId);
		params.addProperty("pageIndex", "" + pageIndex);
		params.addProperty("pageSize", "" + pageSize);
		// The settlement id is sent on every page request, together with the current pageIndex and
		// pageSize as strings.
		postRequestWithListener("http://api.shop.example/checkout/searchCheckoutOrderDetail.do", params,
				new SettlementDetailCallback(this));
	}

	@Override
	protected void fetchData() {
		loadSettlementDetail();
	}

	@Override
	protected void fetchMoreData() {
		loadSettlementDetail();
	}

	final void expandAllGroups() {
		// The group count is the adapter's item count; for example, three items expand groups 0, 1
		// and 2. Groups added later stay collapsed until this runs again.
		for (int index = 0, count = settlementAdapter.getItems().size(); index < count; index++) {
			expandableListView.expandGroup(index);
		}
	}
}
