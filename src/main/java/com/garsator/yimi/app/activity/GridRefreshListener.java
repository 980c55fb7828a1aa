/*
 * Last-item-visible listener for BaseGridViewActivity. It checks whether loadedPageCount is
 * positive and pageIndex has reached it.
 */
package com.garsator.yimi.app.activity;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshBase;

class GridRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final BaseGridViewActivity owner;

    GridRefreshListener(BaseGridViewActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLastItemVisible() {
        if (owner.loadedPageCount > 0 && owner.pageIndex == owner.loadedPageCount) {

        }
    }
}
