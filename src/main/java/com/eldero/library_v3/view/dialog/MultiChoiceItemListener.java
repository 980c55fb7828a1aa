/*
 * The checked positions come from the ListView, which holds the check state. The confirm label is
 * matched by exact text, so a button with any other wording reports an empty result.
 */
package com.eldero.library_v3.view.dialog;

import android.app.Dialog;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ListView;

/**
 * Extra button of the multi-choice dialog: the confirm label reports the checked rows, any other
 * label none. The dialog closes either way.
 */
final class MultiChoiceItemListener implements View.OnClickListener {

	final String[] items;
	final int index;
	final DialogHelper.MultiChoiceListener listener;
	final ListView listView;
	final Dialog dialog;

	MultiChoiceItemListener(String[] items, int index, DialogHelper.MultiChoiceListener listener, ListView listView, Dialog dialog) {
		this.items = items;
		this.index = index;
		this.listener = listener;
		this.listView = listView;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		if (listener != null)
			listener.onChecked("确认".equals(items[index]) ? listView.getCheckedItemPositions() : new SparseBooleanArray());
		dialog.dismiss();
	}
}
