/*
 * Forwards focus changes to the SearchView's focus listener. Only when that listener is set, it
 * also clears the edit field's focus 500 ms later, whether focus was gained or lost.
 */
package com.garsator.yimi.app.widget.view;

import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final SearchView searchView;

    SearchFocusChangeListener(SearchView searchview) {
        searchView = searchview;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (searchView.focusListener != null) {
            searchView.focusListener.onFocusChange(v, hasFocus);
            searchView.postDelayed(new ClearFocusRunnable(this), 500);
        }
    }
}
