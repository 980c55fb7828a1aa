/*
 * Tells refreshGridView that its pull-to-refresh is complete when run, so the call can be posted
 * to a handler.
 */
package com.garsator.yimi.app.activity;

class GridLoadRunnable implements Runnable {
    final BaseGridViewActivity owner;

    GridLoadRunnable(BaseGridViewActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshGridView.onRefreshComplete();
    }
}
