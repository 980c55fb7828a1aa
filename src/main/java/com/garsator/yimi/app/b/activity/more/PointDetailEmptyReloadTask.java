/*
 * Reloads the point records when the delay after an empty result ends.
 */
package com.garsator.yimi.app.b.activity.more;

class PointDetailEmptyReloadTask implements Runnable {

	final PointDetailEmptyListener listener;

	PointDetailEmptyReloadTask(PointDetailEmptyListener listener){
		this.listener=listener;
	}

	@Override
	public void run() {
			 // Unlike the retry task, this leaves pageIndex unchanged. The empty state that leads
			 // here is only set up while pageIndex is 1.
			 listener.callback.activity.loadPoints();
		}
}
