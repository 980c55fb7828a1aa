/*
 * Wraps a HeaderGridView built from the same XML attributes in the pull-to-refresh layout. Its
 * onScrollChanged override forwards every scroll change to onRefreshableViewScrolled.
 */
package com.eldero.library_v3.view.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;

public class PullToRefreshGridView extends PullToRefreshBase<HeaderGridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected HeaderGridView createRefreshableView(Context context, AttributeSet attrs) {
        return new HeaderGridView(context, attrs) {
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
