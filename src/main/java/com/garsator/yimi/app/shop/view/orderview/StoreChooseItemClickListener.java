/*
 * Handles a tap on a store activity row by passing the dialog's stored selectedIndex and the
 * list's checked position to the listener, then closing the dialog.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.view.View;
import android.widget.AdapterView;

class StoreChooseItemClickListener implements AdapterView.OnItemClickListener {

	final StoreChooseDialog dialog;
	final StoreChooseDialog.OnStoreChosenListener listener;

	StoreChooseItemClickListener(StoreChooseDialog dialog, StoreChooseDialog.OnStoreChosenListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// In single choice mode the list checks the tapped row before this runs, so this normally
		// equals position.
		int newIndex = dialog.listView.getCheckedItemPosition();
		if (listener != null) {
			listener.onChosen(dialog.selectedIndex, newIndex);
		}
		dialog.dismiss();
	}
}
