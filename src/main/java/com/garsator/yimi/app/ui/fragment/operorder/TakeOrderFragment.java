/*
 * Shows the orders open for taking and sends the take request for a tapped row. Lists come either
 * from the request in setupEmptyView, whose TakeOrderListCallback calls onOrdersLoaded, or from a
 * polling broadcast handled by TakeOrderReceiver, which calls the same method. refresh gates
 * loading on the account's single switch and runs on each onResume. onViewClicked builds the
 * adapter, progress dialog and receiver registration that the rest relies on.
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
import com.garsator.yimi.app.b.activity.retail.ZpbsDetailActivity;
import com.garsator.yimi.app.shop.adapter.OperOrderAdapter2;
import com.garsator.yimi.app.b.bean.OperOrderBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.ui.fragment.BaseListViewFragment;
import com.garsator.yimi.app.widget.view.ProgressDialog2;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 接单fragment
 */
public class TakeOrderFragment extends BaseListViewFragment {

	/**
	 * Set by setupEmptyView and cleared when a result or error arrives; while set, loadFirstPage
	 * and loadNextPage send nothing.
	 */
	boolean loading = false;
	private DeliveryActivity deliveryActivity;
	private OperOrderAdapter2 adapter;
	private List<OperOrderBean> orders = new ArrayList<OperOrderBean>();

	/** 接单广播接收者 */
	private final TakeOrderReceiver receiver = new TakeOrderReceiver();

	class TakeOrderReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("com.garsator.yimi.app.b.service.PollingService.Receive")){
				if (intent.getExtras() != null
						&& intent.getExtras().containsKey("newList")) {
					List<OperOrderBean> list = (List<OperOrderBean>) intent.getExtras().getSerializable("newList");

					// Called for null and empty broadcast lists too, which then show the empty
					// retry; the red point also needs the take tab, ViewPager item 0, and a
					// non-empty list.
					onOrdersLoaded(list);
					// 在指定页面且有新订单时显示小红点
					if (deliveryActivity.mViewPager.getCurrentItem()==0 && list!=null && list.size()>0) {
						((DeliveryActivity) getActivity()).takeRedPoint
								.setVisibility(View.VISIBLE);
					}

				}
			}
		}
	}
	/**
	 * Set by TakeItemListener before the take request; the success handler opens the detail page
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
		pullRefreshView = (PullToRefreshListView) v
				.findViewById(R.id.main_list);
		initListView();
		statusView = (MultipleStatusView) v.findViewById(R.id.status_view);
		setStatusPadding(R.drawable.ic_empty, R.string.empty_view_hint);
		deliveryActivity = (DeliveryActivity) getActivity();
		adapter = new OperOrderAdapter2(getActivity(), orders,
				R.layout.item_grab_order,this);
		pullRefreshView.setAdapter(adapter);
		loadingDialog = new ProgressDialog2(getContext());
		adapter.setCallback(new TakeItemListener(this));
		// 注册接单广播接收器
		IntentFilter filter = new IntentFilter(
				"com.garsator.yimi.app.b.service.PollingService.Receive");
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
	// 接单
	public void receiveOrder(String orderCode) {
		postRequest(
				"http://api.orderservice.example/receiveOrder",
				RequestConst.receiveOrder(orderCode));
	}

	 @Override
	 protected void onRequestSucceeded(HttpResponse response) {
		super.onRequestSucceeded(response);
		 if(statusView==null){
			 return;
		 }
		// 接单成功
		if (response.getUrl().equals(
				"http://api.orderservice.example/receiveOrder")) {
			loadingDialog.hide();
			if(selectedOrder!=null){
				// 跳转到订单详情页面
				Intent intent = new Intent(getContext(),
						ZpbsDetailActivity.class);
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
		// 接单失败
		if (response.getUrl().equals(
				"http://api.orderservice.example/receiveOrder")) {
			loadingDialog.hide();
		}
	}
	/**
	 * Loads only when the single switch reads "1", a comparison that also tolerates a null value;
	 * otherwise a retry is shown whose click re-runs refresh(false) after one second.
	 */
	public void refresh(final boolean isShowLoadingStatus){
        if("1".equals(UserInfo.getInstance().getSingleSwitch())){
			if (isShowLoadingStatus) {
				startRefreshing();
			}
            setupEmptyView();

        }else {
			showNoNetworkStatusWithRetry(new TakeRetryClickListener(this));


        }

	}
	/**
	 * Always asks for page 1 with 10 orders, whatever currentPage holds; both pull directions end
	 * here.
	 */
	public void setupEmptyView(){
		loading = true;
		postRequestWithCallback(
				"http://api.orderservice.example/receiveOrderList",
				RequestConst.getReceiveOrderList(1, 10),
				new TakeOrderListCallback(this, getContext()));

	}

	/**
	 * Sets currentPage to 1, the page setupEmptyView always requests; any null or empty list shows
	 * the empty retry, and a non-empty one is bound through setOrders.
	 */
	void onOrdersLoaded(List<OperOrderBean> response) {
		if(statusView==null){
			return;
		}
		loading = false;
		finishRefreshing();
		showLoadingStatus();
		currentPage = 1;
		if (response == null || (response != null && response.size()==0)) {
			showNoNetworkStatusWithRetry(new TakeEmptyRetryClickListener(this));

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
	 * first visible position (index 4 with 3 first visible gives child 1), the flag is written
	 * onto the order, and adapter.convert rebinds the row's ViewHolder.
	 */
	public void setItemCanClick(int index, boolean isCanClick){
		if(listView != null) {
			int visiblePosition = listView.getFirstVisiblePosition();
			View view = listView.getChildAt(index - visiblePosition);
			LogUtils.debug("TakeOrderAdapter", "index: " + index + " visiblePosition: " +
					visiblePosition + " index - visiblePosition + 2: " + (index - visiblePosition + 2));
			OperOrderBean order = adapter.getItem(index);
			order.isCanClick = isCanClick;
			ViewHolder holder = (ViewHolder) view.getTag();
			adapter.convert(holder, order, index);
		}
	}
}
