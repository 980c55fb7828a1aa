/*
 * Shows a single system message. initView reads messageId from the launching intent, posts the
 * detail request and shows a loading dialog. The base class then calls onRequestSuccess or
 * onRequestFailure, and both check the response URL before acting. On success the title, time and
 * body are written into the bound TextViews. On failure the dialog is closed and a retry listener
 * is installed that returns to the content view and sends the request again.
 */
package com.garsator.yimi.app.b.activity.message;

import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

public class MessageDetailActivity extends BaseActivity {
	private String messageId;

	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_time)
	TextView tvTime;
	@Bind(R.id.tv_content)
	TextView tvContent;

	@Override
	public int getLayoutId() {
		return R.layout.activity_message_detail;
	}

	@Override
	public void initView() {
		setTitle("消息详情");
		showBackButton();
		// If the extra is missing this is null, and Gson stores a JSON null under messageId in the
		// request body.
		messageId = getIntent().getStringExtra("messageId");
		loadMessageDetail();
		statusView = (MultipleStatusView) findViewById(R.id.status_view);
		// The status page uses the error icon and the error hint string.
		showStatusPage(R.drawable.ic_error, R.string.error_view_hint);
	}

	final void loadMessageDetail() {
		JsonObject json = new JsonObject();
		json.addProperty("messageId", messageId);
		postRequest("http://api.shop.example/mySysMessageDetailed", json);
		showMessageDialog("正在加载...");
	}

	@Override
	protected void onRequestSuccess(HttpResponse response) {
		// Responses to every request this activity makes arrive here, so the URL check limits the
		// handling to the detail request.
		if ("http://api.shop.example/mySysMessageDetailed".equals(response.getUrl())) {
			dismissMessageDialog();
			// The data must be an object with messageTitle, messageTime and messageText. If a key
			// is absent, get returns null and the getAsString call that follows throws.
			JsonObject data = response.getData().getAsJsonObject();
			// 把数据源设置上去
			tvTitle.setText(data.get("messageTitle").getAsString());
			tvTime.setText(data.get("messageTime").getAsString());
			// Two full-width spaces are put before the body so its first line is indented.
			tvContent.setText("　　" + data.get("messageText").getAsString());
			showLoadingView();
		}
	}

	@Override
	protected void onRequestFailure(HttpResponse response) {
		dismissMessageDialog();
		// The dialog is closed before the base failure handling runs for every failed request. The
		// retry listener is attached only when the detail request failed.
		super.onRequestFailure(response);
		if ("http://api.shop.example/mySysMessageDetailed".equals(response.getUrl())) {
			setEmptyRetryListener(new MessageDetailRetryListener(this));
		}
	}
}
