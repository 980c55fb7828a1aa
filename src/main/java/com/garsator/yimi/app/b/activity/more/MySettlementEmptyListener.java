/*
 * Reacts to a tap on the empty settlement view. It switches to the content view and starts the
 * reload task after one second.
 */
package com.garsator.yimi.app.b.activity.more;

import android.os.Handler;
import android.view.View;

/** 为空时load的listener.*/
class MySettlementEmptyListener implements View.OnClickListener {

	final MySettlementCallback callback;

	MySettlementEmptyListener(MySettlementCallback callback){
			this.callback=callback;
		}

	@Override
	public void onClick(View view) {
		 callback.activity.showContentView();
			new Handler().postDelayed(new MySettlementEmptyReloadTask(this),
					1000);
		}
}
