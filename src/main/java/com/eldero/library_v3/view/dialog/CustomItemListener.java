/*
 * Click handler for one button of a custom dialog. It reports that button's label together with
 * the dialog's custom view, then dismisses the dialog whether or not a listener is set.
 */
package com.eldero.library_v3.view.dialog;

import android.app.Dialog;
import android.view.View;

final class CustomItemListener implements View.OnClickListener {

	final DialogHelper.CustomDialogListener listener;
	final String[] items;
	final int index;
	final View customView;
	final Dialog dialog;

	CustomItemListener(DialogHelper.CustomDialogListener listener, String[] items, int index, View customView, Dialog dialog) {
		this.listener = listener;
		this.items = items;
		this.index = index;
		this.customView = customView;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		// items[index] is read only when a listener is set. index must lie inside items.
		if (listener != null)
			listener.onItemClick(items[index], customView);
		dialog.dismiss();
	}
}
