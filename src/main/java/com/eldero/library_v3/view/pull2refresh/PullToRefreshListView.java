/*
 * Wraps a ListView built from the same XML attributes in the pull-to-refresh layout. Its
 * onScrollChanged override forwards every scroll change to onRefreshableViewScrolled.
 */
package com.eldero.library_v3.view.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context, attrs) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                // Without this call, the base class's end-of-list check never runs, so scrolling
                // to the end never loads more.
                onRefreshableViewScrolled();
            }
        };
    }
}
