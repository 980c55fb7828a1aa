/*
 * Keeps a paged list of orders with status argument "1", reloaded on demand by local broadcasts.
 * onViewClicked finds the views, registers for refreshList and refreshDetail, attaches a
 * NewOrderAdapter and, if tab 1 is current, starts a refresh. loadOrderList performs every fetch,
 * and its callbacks publish the count map on setOrderCount. They then either bind the page or show
 * a retry state, depending on the page number and the inherited initialized flag.
 */
package com.garsator.yimi.app.b.fragment.myorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.buyer.activity.order.MyOrderActivity;
import com.garsator.yimi.app.shop.adapter.NewOrderAdapter;
import com.garsator.yimi.app.b.bean.OrderAndCountBean;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.ui.fragment.LazyBaseListFragment;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

/**
 * 功能：待付款订单列表fragment
 */
public class MyOrderDfkFragment extends LazyBaseListFragment {
    
    /**
     * Must be assigned before the first response arrives, since the success branch binds pages
     * into it.
     */
    NewOrderAdapter adapter;
    public static final String ADAPTER_TYPE = "list";
    
    @Override
	public int getLayoutId() {
		return R.layout.fragment_my_all;
	}
	
	@Override
	public void onViewClicked(View view) {
		
		pullRefreshView = (PullToRefreshListView) view.findViewById(R.id.main_list);
		initListView();
		statusView = (MultipleStatusView)view.findViewById(R.id.status_view);
		setStatusPadding(R.drawable.ic_empty, R.string.empty_view_myorder_hint);
		
		broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garsator.yimi.app.b.refreshList");
        filter.addAction("com.garsator.yimi.app.b.refreshDetail");
        broadcastManager.registerReceiver(refreshReceiver, filter);
		
		adapter = new NewOrderAdapter(getActivity(), ADAPTER_TYPE);
		pullRefreshView.setAdapter(adapter);
		// Tab index 1 mirrors the status argument "1" sent in loadOrderList.
		if (MyOrderActivity.currentTab == 1) {
		    onLazyLoad();
        }
	}
	
	@Override
	protected void loadFirstPage() {
		// First page and next page share the same call; which page is requested depends only on
		// currentPage.
		loadOrderList(false);
	}
	
	@Override
	protected void loadNextPage() {
		loadOrderList(false);
	}
	
	LocalBroadcastManager broadcastManager;
	private BroadcastReceiver refreshReceiver=new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast restarts at page 1, for example from page 4 back to 1, so an empty reply
			// shows the retry state rather than binding an empty list.
			currentPage = 1;
			loadOrderList(true);
		}
	};
	   @Override
	    public void onDestroy() {
	        super.onDestroy();
	        broadcastManager.unregisterReceiver(refreshReceiver);
	    }
	
	@Override
	protected void onLazyLoad() {
		// Hands off to the inherited startRefreshing; it does not call loadOrderList itself.
		startRefreshing();
	}
	private void loadOrderList(final boolean refresh) {
		
		postRequestWithCallback("http://api.orders.example/order/getOrderList", RequestConst.getOrderList("", "1", currentPage, pageSize), new ResultCallback<OrderAndCountBean>() {
			
			@Override
			public void onSuccess(boolean success, OrderAndCountBean bean) {
				finishRefreshing();
                //更改计数器
                Intent broadCast = new Intent();
                // Every successful response with a body, on any page, pushes the per-status counts to
                // listeners of setOrderCount.
                broadCast.setAction("com.garsator.yimi.app.b.setOrderCount");
                if (null != bean) {
                    broadCast.putExtra("count", bean.getCountMap());
                    broadcastManager.sendBroadcast(broadCast);
                }
				// 刷新后或者第一页为空数据的情况下显示空数据view
				if (currentPage == 1 && (null == bean || bean.getOrderList().isEmpty())) {
					showNoNetworkStatusWithRetry(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							showContentStatus();
							loadOrderList(false);
						}
					});
				} else if (null != bean) {
					// Set when page 1 has orders or when any later page returns a body; a failure
					// after this keeps the current list.
					initialized = true; 
					showLoadingStatus();
					bindGenericListData(adapter, bean.getOrderList());
				}
			}
			
			@Override
			public void onFailure(boolean success, int code, String message) {
				finishRefreshing();
				// refresh is true only for broadcast reloads, which skip the toast.
				if (!refresh) {
					showToast(message);
				}
				// Until a page has been bound, a failure covers the list with a retry view that
				// requests the same page again.
				if (!initialized) {
					showEmptyStatusWithRetry(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							showContentStatus();
							loadOrderList(false);
						}
					});
				}
			}
		});
	}
	
}
