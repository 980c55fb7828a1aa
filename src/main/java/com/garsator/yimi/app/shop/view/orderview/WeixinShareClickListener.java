/*
 * On click, shares to the WeChat target through ShareWayView.shareTo and then dismisses the share
 * view.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class WeixinShareClickListener implements View.OnClickListener {

	final ShareWayView dialog;

	WeixinShareClickListener(ShareWayView dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.shareTo(SHARE_MEDIA.WEIXIN);
		dialog.dismiss();
	}
}
