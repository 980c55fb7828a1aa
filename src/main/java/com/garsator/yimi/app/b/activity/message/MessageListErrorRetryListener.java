/*
 * Retry handler for a failed message list request: it returns to the content view and calls
 * loadMessages again with the activity's current paging.
 */
package com.garsator.yimi.app.b.activity.message;

import android.view.View;

class MessageListErrorRetryListener implements View.OnClickListener {
	final MessageListCallback owner;

	MessageListErrorRetryListener(MessageListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.showContentView();
		owner.activity.loadMessages();
	}
}
