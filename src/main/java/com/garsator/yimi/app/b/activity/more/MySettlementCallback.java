/*
 * Handles one page of the settlement list. It follows the same success, empty and failure paths as
 * the other paged callbacks here. A failed first page installs a retry listener through
 * setEmptyRetryListener rather than an error status view.
 */
package com.garsator.yimi.app.b.activity.more;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.shop.adapter.MySettlementAdapter;
import com.garsator.yimi.app.b.bean.MySettlmentBean;

import java.util.List;

class MySettlementCallback extends ResultCallback<List<MySettlmentBean>> {	
	final MySettlementActivity activity;

	MySettlementCallback(MySettlementActivity activity){
		this.activity=activity;
	}

	@Override
	public void onFailure(boolean dataNull, int code, String message) {
		activity.stopRefreshDelayed(500);
		// The first-page check is taken before previousPage() so it tests the page that failed.
		boolean firstPage=activity.pageIndex==1;
		activity.previousPage();
		if (firstPage)
			activity.setEmptyRetryListener(new MySettlementRetryListener(this));
	}
	
	@Override
	public void onSuccess(boolean dataNull, List<MySettlmentBean> data) {
		activity.stopRefreshDelayed(500);
		activity.showLoadingView();//显示内容
		if (activity.settlementAdapter == null) {
            activity.settlementAdapter= new MySettlementAdapter(activity);
		    activity.refreshListView.setAdapter(activity.settlementAdapter);
		}
		List<MySettlmentBean> list = data;
		// Only page 1 can show the empty state. A null or empty list on a later page still goes to
		// updateData.
		if (activity.pageIndex==1&&(list == null || list.size() == 0)) {
			activity.setErrorRetryListener(new MySettlementEmptyListener(this));
		} else {
			activity.updateData(activity.settlementAdapter, list);
		}
	}
}
