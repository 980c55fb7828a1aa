/*
 * Marks refreshListView's pull-to-refresh as complete when run; it is the list counterpart of
 * GridLoadRunnable.
 */
package com.garsator.yimi.app.activity;

class ListLoadRunnable implements Runnable {
    final BaseListViewActivity owner;

    ListLoadRunnable(BaseListViewActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshListView.onRefreshComplete();
    }
}
