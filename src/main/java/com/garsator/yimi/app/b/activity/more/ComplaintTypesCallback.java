/*
 * Receives the list of complaint types and copies it into the activity's complaintTypes list. A
 * failure is ignored and leaves any earlier list untouched.
 */
package com.garsator.yimi.app.b.activity.more;

import android.content.Context;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.ComplaintTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉类型
 */
class ComplaintTypesCallback extends ResultCallback<List<ComplaintTypeBean>> {
	final PlatformComplaintsActivity activity;

	ComplaintTypesCallback(PlatformComplaintsActivity activity,Context context) {
		super(context);
		this.activity=activity;
	}

	@Override
	public void onFailure(boolean dataNull, int code, String message) {

	}

	@Override
	public void onSuccess(boolean dataNull, List<ComplaintTypeBean> types) {
		// The list is created on first use, then cleared and refilled in place, so code holding
		// this same list object sees the new types. Example: old [A, B] plus reply [C] leaves [C].
		if (activity.complaintTypes == null)
			activity.complaintTypes = new ArrayList<>();
		activity.complaintTypes.clear();
		activity.complaintTypes.addAll(types);
	}
}
