/*
 * Passes a debounced click on a MineFragment view to viewsClicked with that view. ButterKnife's
 * DebouncingOnClickListener drops clicks that arrive before its shared flag resets on the main
 * thread.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineClickListener11 extends DebouncingOnClickListener {
    final MineFragment$$ViewBinder viewBinder;
    final MineFragment fragment;

    MineClickListener11(MineFragment$$ViewBinder viewBinder, MineFragment fragment) {
        this.viewBinder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.viewsClicked(view);
    }
}
