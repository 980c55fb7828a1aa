/*
 * Sets the order's pay method to "0" on click, shows the pay method row and its divider, and
 * notifies payTypeListener with (0, 5) if one is set.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.view.View;

class PayMethodOnlineClickListener implements View.OnClickListener {

	final COCommonOrderView orderView;

	PayMethodOnlineClickListener(COCommonOrderView view) {
		orderView = view;
	}

	@Override
	public void onClick(View v) {
		orderView.orderBean.payMethod = "0";
		orderView.payMethodLayout.setVisibility(View.VISIBLE);
		orderView.payMethodLine.setVisibility(View.VISIBLE);
		if (orderView.payTypeListener != null)
			orderView.payTypeListener.onSelect(0, 5);
	}

}
