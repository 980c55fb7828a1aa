/*
 * Lets the user file a complaint with the platform. initView requests the list of complaint types.
 * Tapping the type label opens a bottom dialog built from that list, and submit sends the chosen
 * type's code together with the URL-encoded complaint text. The code treats complaintTypes as the
 * loaded list and selectedType as the user's choice; neither is assigned in this file. Every click
 * passes through viewsClicked, which ignores fast double clicks and then dispatches by view id.
 */
package com.garsator.yimi.app.b.activity.more;

import android.app.Dialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.b.bean.ComplaintTypeBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.b.util.DisableEmojiInputFilter;

import java.net.URLEncoder;
import java.util.List;

/**
 * Description: 投诉平台
 */
public class PlatformComplaintsActivity extends BaseActivity {

	/**
	 * Complaint text input. loadComplaintTypes filters emoji out of it, and submit requires its
	 * trimmed text to be non-empty.
	 */
	@Bind(R.id.edit_newb_phone)
	EditText edit_newb_phone;
	@Bind(R.id.typeTv)
	TextView typeTv;
	/** 投诉类型 */
	ComplaintTypeBean selectedType;
	/**
	 * While this is null or empty, tapping the type label reloads the types instead of opening the
	 * dialog.
	 */
	List<ComplaintTypeBean> complaintTypes;

	@Override
	public int getLayoutId() {
		return R.layout.activity_platform_complaints;
	}

	@Override
	public void initView() {
		// The types are requested as soon as the view is set up, so the dialog can usually open on
		// the first tap.
		loadComplaintTypes();
	}

	@Override
	public void initData() {
		setTitle(getString(R.string.complaint_title));
		showBackButton();
	}

	private void loadComplaintTypes() {
		// setFilters replaces any earlier filters, so calling this again on a retry leaves one
		// emoji filter, not several.
		edit_newb_phone.setFilters(new InputFilter[] { new DisableEmojiInputFilter() });

		JsonObject params = new JsonObject();
		params.addProperty("user_id", UserInfo.getInstance().getUserid());
		postRequestWithCallback("http://api.shop.example/getComplaintsList", params, new ComplaintTypesCallback(this, this));
	}

	@OnClick({ R.id.submitBtn, R.id.typeTv, R.id.typeLable, R.id.callImg })
	void viewsClicked(View view) {
		// The double-click check gates all four actions, so a second tap inside its window does
		// nothing.
		if (!ClickUtil.isFastDoubleClick()) {
			switch (view.getId()) {
			// 提交投诉
			case R.id.submitBtn:
				submitComplaint();
				break;
			// 点击拨打投诉电话
			case R.id.callImg:
				// Dials the fixed complaint number through the library's SystemUtils.
				com.eldero.library_v3.util.SystemUtils.dialPhone(this, "5550100");
				break;
			case R.id.typeLable:
			case R.id.typeTv:
				// With no types loaded, the tap shows a warning and requests the types again. The
				// user has to tap again once they arrive.
				if (complaintTypes == null || complaintTypes.isEmpty()) {
					showToast("未获取到投诉类型，稍后请重试");
					loadComplaintTypes();
				} else {
					showComplaintTypeDialog(getString(R.string.complaint_type_hint),
							complaintTypes, new ComplaintTypeSelectListener(this));
				}
				break;
			default:
				break;
			}
		}
	}

	private void submitComplaint() {
		// Checks run in a fixed order: a type must be chosen first, then the trimmed text must be
		// non-empty. The request is sent only when both pass.
		if (selectedType == null) {
			showToast(getString(R.string.complaint_type_hint));
		} else if (TextUtils.isEmpty(edit_newb_phone.getText().toString().trim())) {
			showToast(getString(R.string.hint_complaint_content));
		} else {
			JsonObject params = new JsonObject();
			params.addProperty("userId", UserInfo.getInstance().getUserid());
			// The complaint type is identified by its dictionary code, not by its display name.
			params.addProperty("id", selectedType.getDic_code());
			// The untrimmed text is encoded with the single-argument URLEncoder.encode, which uses
			// the platform default charset; for example, a space becomes "+".
			params.addProperty("complaintsContent",
					URLEncoder.encode(edit_newb_phone.getText().toString()));
			postRequestWithCallback("http://api.shop.example/addComplaints", params, new ComplaintSubmitCallback(this));
		}
	}

	/**
	 * 选择投诉类型的对话框
	 */
	public Dialog showComplaintTypeDialog(String title,
			List<ComplaintTypeBean> types, final ComplaintTypeCallback callback) {
		final Dialog dialog = new Dialog(this, R.style.DialogStyle);
		// Back presses and outside taps do not close the dialog. Closing is left to the listeners
		// that receive the dialog.
		dialog.setCancelable(false);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_type, null);
		TextView cancelBtn = (TextView) view.findViewById(R.id.cancelBtn);
		dialog.setContentView(view);

		TextView titleTxt = (TextView) view.findViewById(R.id.title);
		titleTxt.setText(title);

		LinearLayout dialogLayout = (LinearLayout) view.findViewById(R.id.dialogLayout);
		// Clears the inflated layout's children so that only the rows added below appear.
		dialogLayout.removeAllViews();
		// Adds one centred, single-line row per type, in list order. An empty list gives a dialog
		// with only the title and the cancel button.
		for (int index = 0, size = types.size(); index < size; index++) {
			final ComplaintTypeBean complaintType = types.get(index);

			LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lps.rightMargin = 1;

			TextView item = new TextView(this);
			item.setLayoutParams(lps);
			item.setTextSize(16.0f);
			item.setText(complaintType.getDic_name());
			item.setTextColor(getResources().getColor(R.color.platform_type_textview));
			int textpadding = getResources().getDimensionPixelSize(R.dimen.padding10);
			item.setPadding(textpadding, textpadding, textpadding, textpadding);
			item.setSingleLine(true);
			item.setGravity(Gravity.CENTER);

			item.setBackgroundResource(R.drawable.simpeltxt_bg_selector);
			// Each row's listener receives the dialog, the caller's callback and that row's own
			// type.
			item.setOnClickListener(new ComplaintTypeItemClickListener(this, dialog, callback, complaintType));
			dialogLayout.addView(item);
		}

		cancelBtn.setOnClickListener(new ComplaintDialogDismissListener(this, dialog));
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Full screen width plus bottom gravity makes the dialog span the screen at the bottom.
		// setAttributes below applies the width change.
		lp.width = com.eldero.library_v3.view.dialog.DialogHelper.getScreenWidth(this);
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialogAnim);
		window.setAttributes(lp);

		dialog.show();
		return dialog;
	}

	/**
	 * Receives the type the user picked in the dialog. showComplaintTypeDialog passes it to every
	 * row's click listener.
	 */
	public interface ComplaintTypeCallback {
		public void onTypeSelected(ComplaintTypeBean type);
	}
}
