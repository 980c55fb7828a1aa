/*
 * Retry handler for an empty first page of messages: it returns to the content view and calls
 * loadMessages again with the activity's current paging.
 */
package com.garsator.yimi.app.b.activity.message;

import android.view.View;

class MessageListRetryListener implements View.OnClickListener {
	final MessageListCallback owner;

	MessageListRetryListener(MessageListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.showContentView();
		owner.activity.loadMessages();
	}
}
