/*
 * Handles the reply to a complaint submission. A failure only shows the failure toast and leaves
 * the screen as it is, with whatever the user entered.
 */
package com.garsator.yimi.app.b.activity.more;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.CommonBean;

class ComplaintSubmitCallback extends ResultCallback<CommonBean> {
	final PlatformComplaintsActivity activity;

	ComplaintSubmitCallback(PlatformComplaintsActivity activity){
		this.activity=activity;
	}

	@Override
	public void onFailure(boolean dataNull, int code, String message) {
		activity.showToast(activity.getString(R.string.complaint_fail));
	}

	@Override
	public void onSuccess(boolean dataNull, CommonBean commonBean) {
		activity.showToast(activity.getString(R.string.complaint_sucess));
		// The activity is finished only after a success, so a failed submission never closes the
		// screen.
		activity.finish();
	}
}
