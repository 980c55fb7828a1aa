/*
 * Pages through the user's system messages. initView sets up the pull-to-refresh list, the empty
 * status page and the adapter. onResume calls refresh every time the screen comes to the front.
 * The first-page and next-page hooks both call loadMessages, which posts the current pageIndex and
 * pageSize and passes the reply to MessageListCallback.
 */
package com.garsator.yimi.app.b.activity.message;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseListViewActivity;
import com.garsator.yimi.app.shop.adapter.MessageManageAdapter;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

public class MessageManageActivity extends BaseListViewActivity {

	MessageManageAdapter messageAdapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_message_manage;
	}

	@Override
	public void initView() {
		setTitle("系统消息");
		showBackButton();
		// 获取ListView对象
		refreshListView = (PullToRefreshListView) findViewById(R.id.main_list);
		findViews();
		statusView4 = (MultipleStatusView) findViewById(R.id.status_view);
		// The empty page uses the notice icon and the system-message hint string.
		showStatusPage(R.drawable.ic_notice_empty, R.string.empty_view_sysmsg_hint);

		messageAdapter = new MessageManageAdapter(this);
		refreshListView.setAdapter(messageAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// refresh runs on every resume, not only the first, so the list is requested again after
		// returning from another screen.
		refresh();
	}

	@Override
	protected void loadFirstPage() {
		loadMessages();
	}

	@Override
	protected void loadNextPage() {
		loadMessages();
	}

	final void loadMessages() {
		// Both paging hooks share this request, so the page fetched depends only on the pageIndex
		// the base class has set.
		postRequestWithCallback("http://api.shop.example/mySysMessage",
				RequestConst.getMessageList(pageIndex, pageSize), new MessageListCallback(this));
	}
}
