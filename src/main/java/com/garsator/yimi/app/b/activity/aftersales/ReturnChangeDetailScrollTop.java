/*
 * Scrolls the given ReturnChangeDetailActivity's sv view back to its top-left corner (0, 0) each
 * time it runs.
 */
package com.garsator.yimi.app.b.activity.aftersales;

class ReturnChangeDetailScrollTop implements Runnable {
	final ReturnChangeDetailActivity activity;

	ReturnChangeDetailScrollTop(ReturnChangeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.sv.scrollTo(0, 0);
	}
}
