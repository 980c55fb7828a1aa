/*
 * The plain OK button ignores the list and always reports a fresh, empty array, so the listener
 * sees no choices. The dialog is dismissed even when no listener is set.
 */
package com.eldero.library_v3.view.dialog;

import android.app.Dialog;
import android.util.SparseBooleanArray;
import android.view.View;

/**
 * OK button of the multi-choice dialog: reports no checked rows, then closes.
 */
final class MultiChoiceOkListener implements View.OnClickListener {

	final DialogHelper.MultiChoiceListener listener;
	final Dialog dialog;

	MultiChoiceOkListener(DialogHelper.MultiChoiceListener listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		if (listener != null)
			listener.onChecked(new SparseBooleanArray());
		dialog.dismiss();
	}
}
