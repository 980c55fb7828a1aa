/*
 * Shows the orders open for grabbing and sends the grab request for a tapped row. Lists come
 * either from the request in setupEmptyView, answered through GrabOrderListCallback, or from a
 * polling broadcast caught by GrabOrderReceiver, and both end in onOrdersLoaded. refresh gates
 * loading on the account's grab switch and runs on each onResume. A tapped row goes through
 * GrabItemListener to grabOrder, whose reply is picked out by URL in onRequestSucceeded and
 * onRequestFailed. onViewClicked builds the adapter, dialog and receiver that all of this uses.
 */
package com.garsator.yimi.app.ui.fragment.operorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;

import com.eldero.library_v3.adapter.ViewHolder;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.LogUtils;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.operorder.DeliveryActivity;
import com.garsator.yimi.app.b.activity.retail.YpysDetailActivity;
import com.garsator.yimi.app.shop.adapter.OperOrderAdapter;
import com.garsator.yimi.app.b.bean.OperOrderBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.ui.fragment.BaseListViewFragment;
import com.garsator.yimi.app.widget.view.ProgressDialog2;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢单fragment
 */
public class GrabOrderFragment extends BaseListViewFragment {

	/**
	 * Set by setupEmptyView and cleared on a result or error; while set, loadFirstPage and
	 * loadNextPage send nothing, so pulls do not stack requests.
	 */
	boolean loading = false;
	private DeliveryActivity deliveryActivity;
	private OperOrderAdapter adapter;
	private List<OperOrderBean> orders = new ArrayList<OperOrderBean>();

	/** 抢单广播接收者 */
	private final GrabOrderReceiver receiver = new GrabOrderReceiver();

	class GrabOrderReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					"com.garsator.yimi.app.b.service.PollingService.Grab")) {
				if (intent.getExtras() != null
						&& intent.getExtras().containsKey("newList")) {
					List<OperOrderBean> list = (List<OperOrderBean>) intent.getExtras().getSerializable("newList");
					// Runs for null or empty broadcast lists too, which on page 1 show the empty
					// retry; the red point also needs the grab tab, ViewPager item 1, and a
					// non-empty list.
					onOrdersLoaded(list);
					// 在指定页面且有新订单时显示小红点
					if (deliveryActivity.mViewPager.getCurrentItem()==1 &&  list!=null && list.size()>0) {
						((DeliveryActivity) getActivity()).grabRedPoint
								.setVisibility(View.VISIBLE);
					}
				}
			}

		}
	}
	/**
	 * Set by GrabItemListener before the grab request; the success handler opens the detail page
	 * for this order's code.
	 */
	OperOrderBean selectedOrder;
	int selectedPosition;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_grabortake_order;
	}

	ProgressDialog2 loadingDialog;

	@Override
	public void onViewClicked(View v) {
		deliveryActivity = (DeliveryActivity) getActivity();
		pullRefreshView = (PullToRefreshListView) v
				.findViewById(R.id.main_list);
		initListView();
		statusView = (MultipleStatusView) v.findViewById(R.id.status_view);
		setStatusPadding(R.drawable.ic_empty, R.string.empty_view_hint);

		deliveryActivity = (DeliveryActivity) getActivity();
		adapter = new OperOrderAdapter(getActivity(), orders,
				R.layout.item_grab_order,this);
		pullRefreshView.setAdapter(adapter);
		loadingDialog = new ProgressDialog2(getContext());
		adapter.setListener(new GrabItemListener(this));

		// 注册抢单广播接收器
		IntentFilter filter = new IntentFilter(
				"com.garsator.yimi.app.b.service.PollingService.Grab");
		// This overload and RECEIVER_NOT_EXPORTED exist from API 33 (TIRAMISU); not exported keeps
		// other apps' broadcasts out, and older versions use the two-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			getContext().registerReceiver(receiver, filter);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh(true);
	}
	// 抢单
	public void grabOrder(String orderCode) {
		postRequest(
				"http://api.orderservice.example/grabOrder",
				RequestConst.grabOrder(orderCode));
	}


	@Override
	protected void onRequestSucceeded(HttpResponse response) {
		super.onRequestSucceeded(response);
		if(statusView==null){
			return;
		}

		// 抢单成功
		if (response.getUrl().equals(
				"http://api.orderservice.example/grabOrder")) {
			loadingDialog.hide();
			if(selectedOrder!=null){
				// 跳转到订单详情页面
				Intent intent = new Intent(getContext(),
						YpysDetailActivity.class);
				intent.putExtra("orderCode", selectedOrder.orderCode);
				startActivity(intent);
			}

		}

	}

	@Override
	protected void onRequestFailed(HttpResponse response) {
		super.onRequestFailed(response);
		if(statusView==null){
			return;
		}

		// 抢单失败
		if (response.getUrl().equals(
				"http://api.orderservice.example/grabOrder")) {
			loadingDialog.hide();
		}

	}

	/**
	 * Loads only when the grab switch reads "1", a comparison that also tolerates null; otherwise
	 * a retry is shown whose click re-runs refresh(false) after one second, re-checking the
	 * switch.
	 */
	public void refresh(boolean loading_Status) {
		if("1".equals(UserInfo.getInstance().getGrabSwitch())){
			if(loading_Status){
				startRefreshing();
			}
			setupEmptyView();
		}else {
			showNoNetworkStatusWithRetry(new GrabRetryClickListener(this));

		}
	}
	/**
	 * Requests the list page held in currentPage with pageSize orders; both pull directions end
	 * here.
	 */
	public void setupEmptyView() {
		loading = true;
		postRequestWithCallback(
				"http://api.orderservice.example/grabOrderList",
				RequestConst.getGrabOrderList(currentPage, pageSize),
				new GrabOrderListCallback(this, getContext()));
	}
	/**
	 * Only a null or empty first page shows the empty retry; on a later page the list still goes
	 * to setOrders, e.g. currentPage 2 with zero orders binds an empty list.
	 */
	void onOrdersLoaded(List<OperOrderBean> response) {
		if(statusView==null){
			return;
		}

		loading = false;
		finishRefreshing();
		showLoadingStatus();
		if (1 == currentPage && (response == null || (response!=null && response.size()==0))) {
			showNoNetworkStatusWithRetry(new GrabEmptyRetryClickListener(this));
		} else {
			setOrders(response);
		}
	}


	public void setOrders(List<OperOrderBean> orders) {
		bindListData(adapter, orders);
	}

	@Override
	protected void loadFirstPage() {
		if (!loading) {
			setupEmptyView();
		}
	}

	@Override
	protected void loadNextPage() {
		if (!loading) {
			setupEmptyView();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onViewClicked.
		getContext().unregisterReceiver(receiver);
	}
	/**
	 * Redraws one row after changing its isCanClick flag: the child is found at index minus the
	 * first visible position (index 7 with 5 first visible gives child 2), the flag is written
	 * onto the order, and adapter.convert rebinds the row's ViewHolder.
	 */
	public void setItemCanClick(int index, boolean isCanClick){
		if(listView != null) {
			int visiblePosition = listView.getFirstVisiblePosition();
			View view = listView.getChildAt(index - visiblePosition);
			LogUtils.debug("GrabOrderAdapter", "index: " + index + " visiblePosition: " +
					visiblePosition + " index - visiblePosition + 2: " + (index - visiblePosition + 2));
			OperOrderBean order = adapter.getItem(index);
			order.isCanClick = isCanClick;
			ViewHolder holder = (ViewHolder) view.getTag();
			adapter.convert(holder, order, index);
		}
	}
}
