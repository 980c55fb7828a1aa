/*
 * Opens the goods search screen each time the fragment's search view reports gaining focus.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.activity.GoodsSearchActivity;
import com.garsator.yimi.app.widget.view.SearchView;

class SearchFocusListener implements SearchView.OnSearchFocusListener {
    final GoodsFragment fragment;

     SearchFocusListener(GoodsFragment fragment) {
          this.fragment = fragment;
     }

     @Override
     public void onFocusChange(View v, boolean hasFocus) {
          // Only a gain of focus starts the search screen; losing focus does nothing. Each time
          // focus returns to the view, the screen opens again.
          if (hasFocus) {
               Intent intent = new Intent(fragment.getActivity(), GoodsSearchActivity.class);
               fragment.startActivity(intent);
          }

     }
}
