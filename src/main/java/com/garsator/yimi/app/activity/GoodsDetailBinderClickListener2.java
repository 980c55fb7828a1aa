/*
 * A second debounced click listener that also passes each click and its view to
 * GoodsDetailActivity.viewsClicked, so both bound click targets share one handler; the binder is
 * not read.
 */
package com.garsator.yimi.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsDetailBinderClickListener2 extends DebouncingOnClickListener {
    final GoodsDetailActivity$$ViewBinder binder;
    final GoodsDetailActivity activity;

    GoodsDetailBinderClickListener2(GoodsDetailActivity$$ViewBinder viewBinder, GoodsDetailActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.viewsClicked(view);
    }
}
