package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.main.MyApplication;

/**
 * Handles the result of a collect request made through the given DeleteConfirmListener.
 */
class CollectCallback extends ResultCallback {

	final DeleteConfirmListener parent;

	CollectCallback(DeleteConfirmListener parent) {

		this.parent = parent;
	}

	@Override
	public void onSuccess(boolean isSilent, Object data) {
		// On success, sends a refresh action through the adapter's local broadcast manager so the list reloads.
		Intent collectIntent = new Intent();
		collectIntent.setAction("com.garsator.yimi.app.c.refreshGoodCollect");
		parent.listener.adapter.broadcastManager
				.sendBroadcast(collectIntent);
	}

	@Override
	public void onFailure(boolean isSilent, int status,
			String message) {
		// On failure, shows the server message using the application context.
		com.eldero.library_v3.view.CustomToast
				.makeText(
						MyApplication
								.getInstance()
								.getApplicationContext(),
						message).show();
	}

}
