/*
 * Reacts to a tap on the empty points view. It switches to the content view and runs the reload
 * task one second later.
 */
package com.garsator.yimi.app.b.activity.more;

import android.os.Handler;
import android.view.View;

class PointDetailEmptyListener implements View.OnClickListener {

	final PointDetailCallback callback;

	PointDetailEmptyListener(PointDetailCallback callback){
		this.callback=callback;
	}

	@Override
	public void onClick(View view) {
		 callback.activity.showContentView();
			new Handler().postDelayed(new PointDetailEmptyReloadTask(this),
					1000);
		}
}
