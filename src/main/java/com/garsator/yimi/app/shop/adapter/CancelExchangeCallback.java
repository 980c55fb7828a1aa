/*
 * Handles the server reply to a cancel-exchange request. On HTTP 200 it sends the list-refresh
 * action through the adapter's local broadcast manager and finishes the hosting screen, then on
 * any code it dismisses the progress dialog. The adapter's context must be an OrderDetailActivity,
 * or the cast throws ClassCastException.
 */
package com.garsator.yimi.app.shop.adapter;

import android.app.Activity;
import android.content.Intent;

import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.garsator.yimi.app.main.MyApplication;
import com.garsator.yimi.app.buyer.activity.order.OrderDetailActivity;

class CancelExchangeCallback implements HttpCallback {

	final CancelExchangeClickListener parent;

	CancelExchangeCallback(CancelExchangeClickListener parent) {

		this.parent = parent;
	}

	@Override
	public void onProgress(String url, long total, long pro) {

	}

	@Override
	public void onHttpResp(HttpResponse resp) {
		// 请求成功
		if (200 == resp.getCode()) {

			Intent refreshBroadcast = new Intent();
			refreshBroadcast.setAction("com.garsator.yimi.app.b.refreshList");
			parent.adapter.broadcastManager
					.sendBroadcast(refreshBroadcast);
			((Activity) parent.adapter.context).finish();
		}
		((OrderDetailActivity) parent.adapter.context)
				.dismissMessageDialog();
		// This runs on both outcomes, so a successful cancel is also toasted with the server
		// message.
		com.eldero.library_v3.view.CustomToast
				.makeText(MyApplication.getInstance()
						.getApplicationContext(), resp.getMessage())
				.show();
	}

}
