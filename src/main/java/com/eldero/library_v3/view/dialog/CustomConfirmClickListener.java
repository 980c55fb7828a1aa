/*
 * Click handler for a custom dialog's confirm button. It calls onConfirm when a listener is set,
 * then always dismisses the dialog.
 */
package com.eldero.library_v3.view.dialog;

import android.app.Dialog;
import android.view.View;

final class CustomConfirmClickListener implements View.OnClickListener {

	final DialogHelper.CustomDialogListener listener;
	final Dialog dialog;

	CustomConfirmClickListener(DialogHelper.CustomDialogListener listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		if (listener != null)
			listener.onConfirm();
		// Dismissed after the callback, so the dialog is still showing while the listener runs.
		dialog.dismiss();
	}
}
