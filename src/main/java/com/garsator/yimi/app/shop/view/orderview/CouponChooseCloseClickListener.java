/*
 * Dismisses the coupon choice dialog when its close area is clicked; CouponChooseDialog.setChoices
 * attaches it.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.view.View;

class CouponChooseCloseClickListener implements View.OnClickListener {

	final CouponChooseDialog dialog;

	CouponChooseCloseClickListener(CouponChooseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
