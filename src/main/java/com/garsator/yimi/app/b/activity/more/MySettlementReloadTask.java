/*
 * Reloads settlements from page 1 once the delay after a failed first page ends.
 */
package com.garsator.yimi.app.b.activity.more;

class MySettlementReloadTask implements Runnable {

	final MySettlementRetryListener listener;

	MySettlementReloadTask(MySettlementRetryListener listener){
		this.listener=listener;
	}

	@Override
	public void run() {
		 listener.callback.activity.pageIndex = 1;
		 listener.callback.activity.loadSettlements();
		}
}
