/*
 * Turns every dismissal of a dialog, whether by button, back key or code, into an onConfirm call.
 * A null listener makes it do nothing.
 */
package com.eldero.library_v3.view.dialog;

import android.content.DialogInterface;

final class DismissCallbackListener implements DialogInterface.OnDismissListener {

	final DialogHelper.ConfirmListener listener;

	DismissCallbackListener(DialogHelper.ConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (listener != null)
			listener.onConfirm();
	}
}
