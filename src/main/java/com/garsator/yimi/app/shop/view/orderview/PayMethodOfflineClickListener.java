/*
 * Sets the order's pay method to "1" on click, hides the pay method row and its divider, and
 * notifies payTypeListener with (1, 5) if one is set.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.view.View;

class PayMethodOfflineClickListener implements View.OnClickListener {

	final COCommonOrderView orderView;

	PayMethodOfflineClickListener(COCommonOrderView view) {
		orderView = view;
	}

	@Override
	public void onClick(View v) {
		orderView.orderBean.payMethod = "1";
		orderView.payMethodLayout.setVisibility(View.GONE);
		orderView.payMethodLine.setVisibility(View.GONE);
		if (orderView.payTypeListener != null)
			orderView.payTypeListener.onSelect(1, 5);
	}

}
