/*
 * Handles the reply to a cancel-return request posted by CancelReturnClickListener. A 200 reply is
 * checked further by the result field of its data object, and in both sub-cases the list-refresh
 * broadcast is sent and the hosting screen is finished. The adapter's context must be an
 * OrderDetailActivity, as both casts assume.
 */
package com.garsator.yimi.app.shop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.MyApplication;
import com.garsator.yimi.app.buyer.activity.order.OrderDetailActivity;

/**
 * Handles the cancel-return response. HTTP 200 is acted on; other codes dismiss the dialog and show the message.
 */
class CancelReturnCallback implements HttpCallback {

	final CancelReturnClickListener parent;

	CancelReturnCallback(CancelReturnClickListener parent) {

		this.parent = parent;
	}

	@Override
	public void onProgress(String url, long total, long pro) {

	}

	@Override
	public void onHttpResp(HttpResponse resp) {
		// 请求成功
		if (200 == resp.getCode()) {
			JsonObject result = resp.getData()
					.getAsJsonObject();
			// A silent success needs a non-empty result equal to "0". Data {"result":"0"} closes
			// the dialog and the screen with no toast. Data {"result":"1"} or a missing result
			// goes to the else branch, which also refreshes and finishes but toasts the server
			// message.
			if (result.has("result")
					&& (!TextUtils.isEmpty(result.get(
							"result").getAsString()))
					&& ("0").equals(result.get("result")
							.getAsString())) {
				((OrderDetailActivity) parent.adapter.context)
						.dismissMessageDialog();
				Intent cancelBroadcast = new Intent();
				cancelBroadcast
						.setAction("com.garsator.yimi.app.b.refreshList");
				parent.adapter.broadcastManager
						.sendBroadcast(cancelBroadcast);
				((Activity) parent.adapter.context)
						.finish();
			} else {
				Intent refreshBroadcast = new Intent();
				refreshBroadcast.setAction("com.garsator.yimi.app.b.refreshList");
				parent.adapter.broadcastManager
						.sendBroadcast(refreshBroadcast);
				((Activity) parent.adapter.context).finish();
				((OrderDetailActivity) parent.adapter.context).dismissMessageDialog();
				com.eldero.library_v3.view.CustomToast.makeText(
								MyApplication
										.getInstance().getApplicationContext(),
								resp.getMessage()).show();
			}
		} else {
			((OrderDetailActivity) parent.adapter.context).dismissMessageDialog();
			com.eldero.library_v3.view.CustomToast.makeText(
							MyApplication
									.getInstance().getApplicationContext(),
							resp.getMessage()).show();
		}
	}
}
