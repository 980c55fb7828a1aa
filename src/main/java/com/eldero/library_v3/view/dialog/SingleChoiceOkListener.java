/*
 * Ignores the list entirely and always reports -1, the same value as nothing checked, then
 * dismisses. With no listener it only dismisses.
 */
package com.eldero.library_v3.view.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * OK button of the single-choice dialog: reports no choice (-1), then closes.
 */
final class SingleChoiceOkListener implements View.OnClickListener {

	final DialogHelper.ItemSelectListener listener;
	final Dialog dialog;

	SingleChoiceOkListener(DialogHelper.ItemSelectListener listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		if (listener != null)
			listener.onItemSelected(-1);
		dialog.dismiss();
	}
}
