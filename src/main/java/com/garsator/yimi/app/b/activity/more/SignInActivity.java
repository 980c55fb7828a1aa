/*
 * Shows the daily sign-in screen. On start it asks the server whether the user has already signed
 * in today, and a button tap sends the sign-in request. Both replies come back through
 * onRequestSuccess and onRequestFailure and are told apart by their URL. Each reply sets the
 * button text, background and enabled state, plus a tip that marks the point count in a highlight
 * color.
 */
package com.garsator.yimi.app.b.activity.more;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.StringUtils;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.util.ClickUtil;

public class SignInActivity extends BaseActivity{
	@Bind(R.id.signTipTv)TextView signTipTv;
	@Bind(R.id.signinBtn)TextView  signinBtn;//签到
	@Override
	public int getLayoutId() {
		return R.layout.activity_sign_in;
	}

	@Override
	public void initData() {
		setTitle("签到");
		showBackButton();
	}

	@Override
	public void initView() {
		// The sign-in status query is started as part of view setup, so the button state is filled
		// in from the reply.
		findViews();
	}
	
	@OnClick(R.id.signinBtn)
	void viewsClicked(View v) {
		// This time-based guard comes on top of the binder's debouncing, so a quick double tap
		// cannot send two sign-in requests.
		if (ClickUtil.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
			//签到
			case R.id.signinBtn:
				requestSignIn();
				break; 
			default:
				break;
		}
	}
	
	
/** 是否签到状态查询 .*/

	public void findViews() {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("userId", UserInfo.getInstance()
				.getUserid());
		// onRequestSuccess and onRequestFailure route results by comparing this URL, so the string must
		// match there exactly.
		postRequest("http://api.service.example/isSign",
				jsonObject);
	}

/** 请求签到.*/
	public void requestSignIn() {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("userId", UserInfo.getInstance()
				.getUserid());
		postRequest("http://api.service.example/deliveryInt",
				jsonObject);
		// Only the sign-in request shows this dialog. It is closed at the end of onRequestSuccess and in
		// onRequestFailure.
		showMessageDialog("正在签到...");
	}
	

	@Override
	protected void onRequestSuccess(HttpResponse response) {
		
		/** 是否签到状态查询 .*/
		if ("http://api.service.example/isSign".equals(response.getUrl())) {
			// The reply is expected to carry isHashSignIN and point fields, and a missing field
			// makes get() return null before the value is read.
			boolean isSign = response.getData().getAsJsonObject()
					.get("isHashSignIN").getAsBoolean();
			String point = response.getData().getAsJsonObject()
					.get("point").getAsString();
			// Already signed in means the button is disabled with the signed-in background.
			// Otherwise it is enabled so the user can sign in.
			if (isSign == true) {
				signinBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signin_b));
				signinBtn.setText(StringUtils.getString(this,R.string.signin_hashsign));
				String string=StringUtils.getString(this,R.string.signin_hashsign_tip)+point+"个积分";
				SpannableStringBuilder builder = new SpannableStringBuilder(string);
				ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_highlight));
				// The highlight covers the characters from index 8 up to 8 plus the length of
				// point. Example: point "15" colors indices 8 to 9, and the span end is exclusive
				// at 10.
				builder.setSpan(redSpan, 8, (8+point.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				signTipTv.setText(builder);
				signinBtn.setEnabled(false);
			} else {
				signinBtn.setText(
						StringUtils.getString(this,R.string.signin_todaysign));
				signTipTv.setText(StringUtils.getString(this,
						R.string.signin_not_tip));
				signinBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_radius_drawable_selector));
				signinBtn.setEnabled(true);
			}
		}
/** 请求签到.*/
			
		 else if ("http://api.service.example/deliveryInt".equals(response.getUrl())) {
			  // A successful sign-in reads the points from the inter field rather than point, and
			  // it disables the button at once so it cannot be pressed again.
			  showToast(response.getMessage());
			  signinBtn.setEnabled(false);
			 String point = response.getData().getAsJsonObject()
						.get("inter").getAsString();
				signinBtn.setText(
						StringUtils.getString(this,R.string.signin_hashsign));
				String string=StringUtils.getString(this,R.string.signin_hashsign_tip)+point+"个积分";
				SpannableStringBuilder builder = new SpannableStringBuilder(string);
				ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_highlight));
				builder.setSpan(redSpan, 8, (8+point.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				signTipTv.setText(builder);
				signinBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signin_b));
		 }
		
		// This runs after either branch, closing the progress dialog opened by requestSignIn. A
		// status-query reply with no dialog showing reaches it too.
		dismissMessageDialog();
	}

	@Override
	protected void onRequestFailure(HttpResponse response) {
		// The base handling runs first. The dialog is then closed for any failed request, and a
		// failed status query falls back to the not-signed-in state so the button stays usable.
		super.onRequestFailure(response);
		dismissMessageDialog();
		if ("http://api.service.example/isSign".equals(response.getUrl())) {
			signinBtn.setText(
					StringUtils.getString(this,R.string.signin_todaysign));
			signTipTv.setText(StringUtils.getString(this,R.string.signin_not_tip));
			signinBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_radius_drawable_selector));
			signinBtn.setEnabled(true);
					}
	}

}
