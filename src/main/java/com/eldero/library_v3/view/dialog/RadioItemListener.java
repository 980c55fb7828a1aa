/*
 * The dialog is dismissed before the callback. listener is called without a null check, so it must
 * be set. The row's text is read at click time.
 */
package com.eldero.library_v3.view.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * Row of a bottom list dialog: closes it, then reports the row's text.
 */
final class RadioItemListener implements View.OnClickListener {

	final Dialog dialog;
	final DialogHelper.SelectListener listener;
	final TextView item;

	RadioItemListener(Dialog dialog, DialogHelper.SelectListener listener, TextView item) {
		this.dialog = dialog;
		this.listener = listener;
		this.item = item;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		listener.onItemSelected(item.getText().toString());
	}
}
