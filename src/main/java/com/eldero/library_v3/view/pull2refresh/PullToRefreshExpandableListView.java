/*
 * Wraps an ExpandableListView built from the same XML attributes in the pull-to-refresh layout.
 * Its onScrollChanged override forwards every scroll change to onRefreshableViewScrolled, so
 * reaching the last row can trigger an end load.
 */
package com.eldero.library_v3.view.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class PullToRefreshExpandableListView extends PullToRefreshBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ExpandableListView(context, attrs) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                // Without this call, the base class's end-of-list check never runs for this list.
                onRefreshableViewScrolled();
            }
        };
    }
}
