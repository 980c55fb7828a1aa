/*
 * Click handler that calls cancel() on an optional ConfirmCancelListener and then dismisses the
 * dialog it was built with.
 */
package com.eldero.library_v3.view.dialog;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final DialogHelper.ConfirmCancelListener listener;
	final Dialog dialog;

	CancelClickListener(DialogHelper.ConfirmCancelListener listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		if (listener != null)
			listener.cancel();
		dialog.dismiss();
	}
}
