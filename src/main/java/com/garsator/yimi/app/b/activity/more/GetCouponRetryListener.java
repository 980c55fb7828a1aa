/*
 * Reacts to a tap on the coupon error view. It shows the loading state right away and starts the
 * reload task 500 ms later.
 */
package com.garsator.yimi.app.b.activity.more;

import android.os.Handler;
import android.view.View;

/** 重新请求listener(如果异常的情况下使用). */
class GetCouponRetryListener implements View.OnClickListener {
	final GetCouponCallback callback;

	GetCouponRetryListener(GetCouponCallback callback){
		this.callback=callback;
	}
	@Override
	public void onClick(View v) {
		callback.activity.statusView4.showLoading();
		new Handler().postDelayed(new GetCouponReloadTask(this),500);
	}
}
