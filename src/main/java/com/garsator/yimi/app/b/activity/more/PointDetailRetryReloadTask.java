/*
 * Resets paging to page 1 and reloads the point records after a failed first page.
 */
package com.garsator.yimi.app.b.activity.more;

class PointDetailRetryReloadTask implements Runnable {

	final PointDetailRetryListener listener;

	PointDetailRetryReloadTask(PointDetailRetryListener listener){
		this.listener=listener;
	}

	@Override
	public void run() {
			 listener.callback.activity.pageIndex=1;
			 listener.callback.activity.loadPoints();
		}
}
