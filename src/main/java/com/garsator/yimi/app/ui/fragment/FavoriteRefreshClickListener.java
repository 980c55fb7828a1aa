/*
 * A click on the view this listener is set on asks the favorites fragment to show its clear-all
 * confirmation dialog.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

class FavoriteRefreshClickListener implements View.OnClickListener {
    final FavoriteFragment fragment;

     FavoriteRefreshClickListener(FavoriteFragment fragment) {
          this.fragment = fragment;
     }

     @Override
     public void onClick(View v) {
          fragment.showClearAllDialog();
     }
}
