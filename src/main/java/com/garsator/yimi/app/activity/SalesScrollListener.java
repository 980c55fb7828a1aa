/*
 * Controls the visibility of the sales grid's top_float view from scroll events.
 * onScrollStateChanged records whether a touch scroll is under way and sets the view when
 * scrolling stops. During touch scrolling, onScroll shows the view when moving down the list and
 * hides it when moving up.
 */
package com.garsator.yimi.app.activity;

import android.view.View;
import android.widget.AbsListView;

import com.eldero.library_v3.util.ScreenUtils;
import com.eldero.library_v3.view.pull2refresh.HeaderGridView;

class SalesScrollListener implements AbsListView.OnScrollListener {
    final SalesActivity activity;

    SalesScrollListener(SalesActivity salesActivity) {
        this.activity = salesActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case 0:
                this.activity.isTouchScrolling = false;
                // When scrolling stops, reaching the last item shows top_float and resting on the
                // first item hides it; if both hold, as in a short list, the hide wins because it
                // runs second.
                if (((HeaderGridView) this.activity.refreshGridView.getRefreshableView()).getLastVisiblePosition() == ((HeaderGridView) this.activity.refreshGridView.getRefreshableView()).getCount() - 1) {
                    this.activity.top_float.setVisibility(View.VISIBLE);
                }

                if (((HeaderGridView) this.activity.refreshGridView.getRefreshableView()).getFirstVisiblePosition() == 0) {
                    this.activity.top_float.setVisibility(View.GONE);
                }
                break;
            case 1:
                // Only this state enables the direction tracking in onScroll; the other two clear
                // it.
                this.activity.isTouchScrolling = true;
                break;
            case 2:
                this.activity.isTouchScrolling = false;
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.activity.isTouchScrolling) {
            // Direction tracking applies only when the grid is at least as tall as the screen.
            if (ScreenUtils.getViewHeight(this.activity.refreshGridView.getRefreshableView()) >= ScreenUtils.getScreenHeight(this.activity)) {
                if (firstVisibleItem > this.activity.lastFirstVisibleItem) {
                    this.activity.top_float.setVisibility(View.VISIBLE);
                } else {
                    // An unchanged first item returns early, so lastFirstVisibleItem is updated
                    // only when the position moved.
                    if (firstVisibleItem >= this.activity.lastFirstVisibleItem) {
                        return;
                    }

                    this.activity.top_float.setVisibility(View.GONE);
                }

                this.activity.lastFirstVisibleItem = firstVisibleItem;
            }
        }

    }
}
