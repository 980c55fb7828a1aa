/*
 * On click, finds the platform coupon named by the clicked view's tag and opens the coupon dialog
 * with that row checked. Does nothing when the order has no platform coupons.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.view.View;

class PlatformCouponClickListener implements View.OnClickListener {

	final COCommonOrderView orderView;

	PlatformCouponClickListener(COCommonOrderView view) {
		orderView = view;
	}

	@Override
	public void onClick(View v) {
		if (orderView.orderBean.platformCouponList == null
				|| orderView.orderBean.platformCouponList.size() == 0)
			return;
		int checkedItemPosition = 0;
		// The tag holds "actId|actInfoId" as written by PlatformCouponSelectListener; with no tag,
		// both parts are "-1".
		String id = v.getTag() == null ? "-1" : ((String) v.getTag()).split("\\|")[0];
		String infoId = v.getTag() == null ? "-1" : ((String) v.getTag()).split("\\|")[1];
		// 查找已选平台优惠券的位置
		for (int i = 0; i < orderView.orderBean.platformCouponList.size(); i++) {
			if (orderView.orderBean.platformCouponList.get(i).actId.equals(id)
					&& orderView.orderBean.platformCouponList.get(i).actInfoId.equals(infoId)) {
				checkedItemPosition = i;
				break;
			} else {
				// If no coupon matches, the position ends as -1, so no row is checked.
				checkedItemPosition = -1;
			}
		}
		// 显示对话框
		orderView.showCouponDialog(v, orderView.orderBean, checkedItemPosition,
				orderView.orderBean.platformCouponList);
	}

}
