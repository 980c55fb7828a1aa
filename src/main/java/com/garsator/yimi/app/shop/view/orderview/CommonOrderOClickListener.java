/*
 * Opens the order view's pay type dialog on each click, reading the dialog from the view at click
 * time, so it must exist by then.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.view.View;

class CommonOrderOClickListener implements View.OnClickListener {

	final COCommonOrderView orderView;

	CommonOrderOClickListener(COCommonOrderView view) {
		orderView = view;
	}

	@Override
	public void onClick(View v) {
		orderView.payTypeDialog.show();
	}

}
