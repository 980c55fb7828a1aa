/*
 * Passes a debounced click on a ShopFragment view to viewClick with that view. ButterKnife's
 * DebouncingOnClickListener drops clicks that arrive before its shared flag resets on the main
 * thread.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopClickListener extends DebouncingOnClickListener {
    final ShopFragment$$ViewBinder viewBinder;
    final ShopFragment fragment;

    ShopClickListener(ShopFragment$$ViewBinder viewBinder, ShopFragment fragment) {
        this.viewBinder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.viewClick(view);
    }
}
