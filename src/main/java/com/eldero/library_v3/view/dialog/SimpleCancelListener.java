/*
 * Only dismisses the dialog. Any dismiss listener already set on the dialog still runs.
 */
package com.eldero.library_v3.view.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a bottom list dialog without a callback.
 */
final class SimpleCancelListener implements View.OnClickListener {

	final Dialog dialog;

	SimpleCancelListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
	}
}
