/*
 * Reads the single checked position from the ListView, which keeps the choice state. The confirm
 * label is matched by exact text, so a button with any other wording acts as a cancel and reports
 * -1.
 */
package com.eldero.library_v3.view.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

/**
 * Extra button of the single-choice dialog: the confirm label reports the checked row (-1 when
 * none), any other label -1. The dialog closes either way.
 */
final class SingleChoiceItemListener implements View.OnClickListener {

	final String[] items;
	final int index;
	final DialogHelper.ItemSelectListener listener;
	final ListView listView;
	final Dialog dialog;

	SingleChoiceItemListener(String[] items, int index, DialogHelper.ItemSelectListener listener, ListView listView, Dialog dialog) {
		this.items = items;
		this.index = index;
		this.listener = listener;
		this.listView = listView;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		if (listener != null)
			listener.onItemSelected("确认".equals(items[index]) ? listView.getCheckedItemPosition() : -1);
		dialog.dismiss();
	}
}
