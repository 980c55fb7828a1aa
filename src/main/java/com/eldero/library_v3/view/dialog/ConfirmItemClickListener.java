/*
 * Click handler for one extra button: it passes that button's label, items[index], to an optional
 * ConfirmCancelListener.confirm and then dismisses the dialog it was given.
 */
package com.eldero.library_v3.view.dialog;

import android.app.Dialog;
import android.view.View;

final class ConfirmItemClickListener implements View.OnClickListener {

	final DialogHelper.ConfirmCancelListener listener;
	final String[] items;
	final int index;
	final Dialog dialog;

	ConfirmItemClickListener(DialogHelper.ConfirmCancelListener listener, String[] items, int index, Dialog dialog) {
		this.listener = listener;
		this.items = items;
		this.index = index;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		if (listener != null)
			listener.confirm(items[index]);
		dialog.dismiss();
	}
}
