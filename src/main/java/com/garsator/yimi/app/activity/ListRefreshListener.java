/*
 * Last-item-visible listener for BaseListViewActivity. It compares pageIndex with selectedPosition
 * and requires selectedPosition to be above zero, unlike the grid version, which checks
 * loadedPageCount.
 */
package com.garsator.yimi.app.activity;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshBase;

class ListRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final BaseListViewActivity owner;

    ListRefreshListener(BaseListViewActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLastItemVisible() {
        if (owner.selectedPosition > 0 && owner.pageIndex == owner.selectedPosition) {

        }
    }
}
