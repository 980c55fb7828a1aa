/*
 * Debounced click listener that hands each accepted click on its bound view to
 * MineFragment.viewsClicked, where the view passed in decides what happens.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineSecondClickListener extends DebouncingOnClickListener {
    final MineFragment$$ViewBinder binder;
    final MineFragment fragment;

          MineSecondClickListener(MineFragment$$ViewBinder binder, MineFragment fragment) {
               this.binder = binder;
               this.fragment = fragment;
          }

          @Override
          public void doClick(View view) {
               fragment.viewsClicked(view);
          }
}
