/*
 * Reacts to a tap on the empty coupon view. It switches back to the content view, then waits one
 * second before starting the reload task.
 */
package com.garsator.yimi.app.b.activity.more;

import android.os.Handler;
import android.view.View;

/** 为空时load的listener. */
class GetCouponEmptyListener implements View.OnClickListener {
	final GetCouponCallback callback;

	GetCouponEmptyListener(GetCouponCallback callback){
		this.callback=callback;
	}

	@Override
	public void onClick(View v) {
		 callback.activity.showContentView();
		new Handler().postDelayed(new GetCouponEmptyReloadTask(this),
				1000);
	}
}
