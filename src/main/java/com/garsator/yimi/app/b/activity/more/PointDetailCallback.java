package com.garsator.yimi.app.b.activity.more;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.PointDetailAllBean;

/** 积分记录请求回调.*/
class PointDetailCallback extends ResultCallback<PointDetailAllBean> {
	final PointDetailActivity activity;

	PointDetailCallback(PointDetailActivity activity){
		this.activity=activity;
	}

	@Override
	public void onSuccess(boolean dataNull, PointDetailAllBean bean) {
		// Success stops refreshing at once, while failure stops it after 500 ms.
		activity.stopRefreshing();
		// Only page 1 gets the empty state, for a null bean or an empty list. Later pages with
		// a bean go straight to updateData.
		if (activity.pageIndex==1&&(bean==null||bean.getPointList()==null||bean.getPointList().isEmpty())){
			activity.setErrorRetryListener(new PointDetailEmptyListener(this));
			return;
		}
		if (bean==null)
			return;
		activity.showLoadingView();
		activity.updateData(activity.pointAdapter,bean.getPointList());
	}

	@Override
	public void onFailure(boolean dataNull, int code, String message) {
		activity.stopRefreshDelayed(500);
		// Steps the page back on failure. Only page 1 shows the error view with a retry.
		boolean firstPage=activity.pageIndex==1;
		activity.previousPage();
		if (firstPage)
			activity.statusView4.showError(new PointDetailRetryListener(this));
	}
}
