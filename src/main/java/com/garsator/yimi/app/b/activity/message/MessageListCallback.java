/*
 * Handles each reply for MessageManageActivity's list. Refreshing always stops first. A success
 * then either shows the empty page with a retry listener or passes the page to updateData. A
 * failure shows the server message as a toast and attaches an error retry listener.
 */
package com.garsator.yimi.app.b.activity.message;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.MessageBean;

import java.util.List;

class MessageListCallback extends ResultCallback<List<MessageBean>> {
	final MessageManageActivity activity;

	MessageListCallback(MessageManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(boolean cache, List<MessageBean> msgList) {
		activity.stopRefreshing();
		// The empty page appears only when all three hold: pageIndex is 1, the adapter is still
		// empty and the result is null or empty. For example, an empty reply for page 2 still goes
		// to updateData.
		if (activity.pageIndex == 1 && activity.messageAdapter.getCount() == 0 && (msgList == null || msgList.isEmpty())) {
			activity.setEmptyRetryListener(new MessageListRetryListener(this));
		} else {
			activity.showLoadingView();
			activity.updateData(activity.messageAdapter, msgList);
		}
	}

	@Override
	public void onFailure(boolean cache, int code, String msg) {
		activity.showToast(msg);
		activity.stopRefreshing();
		activity.setErrorRetryListener(new MessageListErrorRetryListener(this));
	}
}
