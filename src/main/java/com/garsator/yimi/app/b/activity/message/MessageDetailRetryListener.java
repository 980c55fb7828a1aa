/*
 * Retry click handler for the message detail page: it switches back to the content view and then
 * posts the detail request again through loadMessageDetail.
 */
package com.garsator.yimi.app.b.activity.message;

import android.view.View;

class MessageDetailRetryListener implements View.OnClickListener {
	final MessageDetailActivity activity;

	MessageDetailRetryListener(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showContentView();
		activity.loadMessageDetail();
	}
}
