/*
 * Reacts to a retry tap on the points error view. It shows the loading state, then starts the
 * reload task after 500 ms.
 */
package com.garsator.yimi.app.b.activity.more;

import android.os.Handler;
import android.view.View;

class PointDetailRetryListener implements View.OnClickListener {

	final PointDetailCallback callback;

	PointDetailRetryListener(PointDetailCallback callback){
		this.callback=callback;
	}

	@Override
	public void onClick(View view) {
		callback.activity.statusView4.showLoading();
		new Handler().postDelayed(new PointDetailRetryReloadTask(this),
				500);
	}
}
