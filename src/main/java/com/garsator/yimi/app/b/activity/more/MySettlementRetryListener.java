/*
 * Reacts to a retry tap after a failed first settlement page. It shows the content view and
 * schedules the reload from page 1 for 500 ms later.
 */
package com.garsator.yimi.app.b.activity.more;

import android.os.Handler;
import android.view.View;

class MySettlementRetryListener implements View.OnClickListener {

	final MySettlementCallback callback;

	MySettlementRetryListener(MySettlementCallback callback){
		this.callback=callback;
	}

	@Override
	public void onClick(View view) {
		callback.activity.showContentView();
		new Handler().postDelayed(new MySettlementReloadTask(this),500);
	}
}
