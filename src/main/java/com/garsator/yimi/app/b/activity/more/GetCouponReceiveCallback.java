/*
 * Reports the result of claiming a coupon as a toast. A failure shows the server's message and a
 * success shows a fixed success text.
 */
package com.garsator.yimi.app.b.activity.more;

import android.content.Context;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;

class GetCouponReceiveCallback extends ResultCallback {
	final GetCouponActivity activity;

	GetCouponReceiveCallback(GetCouponActivity activity, Context context){
		super(context);
		this.activity=activity;
	}

	@Override
	public void onFailure(boolean dataNull, int code, String message) {
		// The message from the reply is shown as given, so its wording comes from the server.
		activity.showToast(message);
	}

	@Override
	public void onSuccess(boolean dataNull, Object data) {
		activity.showToast("领取成功");
	}
}
