/*
 * Dismisses the store activity dialog when its close area is clicked; StoreChooseDialog.setChoices
 * attaches it.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.view.View;

class StoreChooseCloseClickListener implements View.OnClickListener {

	final StoreChooseDialog dialog;

	StoreChooseCloseClickListener(StoreChooseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
