/*
 * Scrolls the given MediateDetailActivity's sv view back to its top-left corner (0, 0) each time
 * it runs.
 */
package com.garsator.yimi.app.b.activity.aftersales;

class MediateDetailScrollTop implements Runnable {
	final MediateDetailActivity activity;

	MediateDetailScrollTop(MediateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.sv.scrollTo(0, 0);
	}
}
