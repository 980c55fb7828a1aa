/*
 * Closes the dialog it was built with when the bound view is clicked, and changes nothing on the
 * complaints activity.
 */
package com.garsator.yimi.app.b.activity.more;

import android.app.Dialog;
import android.view.View;

class ComplaintDialogDismissListener implements View.OnClickListener {
	final PlatformComplaintsActivity activity;
	final Dialog dialog;

	ComplaintDialogDismissListener(PlatformComplaintsActivity activity, Dialog dialog){
	this.activity=activity;
    this.dialog=dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
