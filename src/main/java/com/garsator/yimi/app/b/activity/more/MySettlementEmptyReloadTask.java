/*
 * Reloads settlements from page 1 once the delay after an empty result ends.
 */
package com.garsator.yimi.app.b.activity.more;

class MySettlementEmptyReloadTask implements Runnable {
	
	final MySettlementEmptyListener listener;

	MySettlementEmptyReloadTask(MySettlementEmptyListener listener){
		this.listener=listener;
	}

	@Override
	public void run() {
		 listener.callback.activity.pageIndex = 1;
		 listener.callback.activity.loadSettlements();
		}
}
