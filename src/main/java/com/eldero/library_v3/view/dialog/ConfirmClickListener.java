/*
 * Click handler that calls an optional onConfirm and then dismisses the shared static
 * DialogHelper.dialog, not a dialog of its own.
 */
package com.eldero.library_v3.view.dialog;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

	final DialogHelper.ConfirmListener listener;

	ConfirmClickListener(DialogHelper.ConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View arg0) {
		if (listener != null)
			listener.onConfirm();
		DialogHelper.dialog.dismiss();
	}
}
