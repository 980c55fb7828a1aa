/*
 * Debounced click listener that forwards each accepted click to MineFragment.viewsClicked. Because
 * the clicked view is passed along, one handler can serve every view bound this way.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineFirstClickListener extends DebouncingOnClickListener {
    final MineFragment$$ViewBinder binder;
    final MineFragment fragment;

          MineFirstClickListener(MineFragment$$ViewBinder binder, MineFragment fragment) {
               this.binder = binder;
               this.fragment = fragment;
          }

          @Override
          public void doClick(View view) {
               fragment.viewsClicked(view);
          }
}
