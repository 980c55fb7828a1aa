/*
 * Ties one complaint type to a clickable view in the type-choice dialog. A click closes that
 * dialog and hands the bean to the callback, which decides how the choice is applied.
 */
package com.garsator.yimi.app.b.activity.more;

import android.app.Dialog;
import android.view.View;

import com.garsator.yimi.app.b.bean.ComplaintTypeBean;

class ComplaintTypeItemClickListener implements View.OnClickListener {

	final PlatformComplaintsActivity activity;
	final Dialog dialog;
	final PlatformComplaintsActivity.ComplaintTypeCallback listener;
	final ComplaintTypeBean bean;

	ComplaintTypeItemClickListener(PlatformComplaintsActivity activity,Dialog dialog,PlatformComplaintsActivity.ComplaintTypeCallback listener,ComplaintTypeBean bean){
		this.activity=activity;
		this.dialog=dialog;
		this.listener=listener;
		this.bean=bean;
	}

	@Override
	public void onClick(View view) {
		// The dialog is closed before the callback runs, so the callback sees the dialog already
		// gone.
		dialog.dismiss();
		listener.onTypeSelected(bean);
	}
}
