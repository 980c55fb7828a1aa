/*
 * Debounced click listener that passes each click on its bound views, with the clicked view, to
 * GoodsDetailActivity.viewsClicked; the stored binder is kept but never read here.
 */
package com.garsator.yimi.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsDetailBinderClickListener extends DebouncingOnClickListener {
    final GoodsDetailActivity$$ViewBinder binder;
    final GoodsDetailActivity activity;

    GoodsDetailBinderClickListener(GoodsDetailActivity$$ViewBinder viewBinder, GoodsDetailActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.viewsClicked(view);
    }
}
