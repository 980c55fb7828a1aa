package com.garsator.yimi.app.b.activity.more;

import android.util.Log;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.SettlementDetailBean;

import java.util.List;

class SettlementDetailCallback extends ResultCallback<List<SettlementDetailBean>> {
	final SettlementDetailActivity activity;

	SettlementDetailCallback(SettlementDetailActivity activity){
		this.activity=activity;
	}

	@Override
	public void onSuccess(boolean dataNull,
                          List<SettlementDetailBean> detailList) {
		Log.d("df", ""+detailList.size());
		// The list goes to the adapter before its groups are expanded and the refresh state ends.
		activity.fillAdapter(activity.settlementAdapter, detailList);
		activity.expandAllGroups();
		activity.onRefreshComplete();
	}

	/**
	 * Failures leave the list as it was, end the refresh state and show the message.
	 */
	@Override
	public void onFailure(boolean dataNull, int code, String message) {
		activity.onRefreshComplete();
		activity.showToast(message);
	}

}
