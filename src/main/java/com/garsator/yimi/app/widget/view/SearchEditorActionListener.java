/*
 * Passes the SearchView's current text to the search listener when the keyboard's search action
 * fires. Any other action id is ignored, and nothing is reported when no listener is set.
 */
package com.garsator.yimi.app.widget.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchView searchView;

    SearchEditorActionListener(SearchView searchview) {
        searchView = searchview;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String search = searchView.searchEdit.getText().toString();
            if (searchView.searchListener != null)
                searchView.searchListener.onSearch(search);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after onSearch.
        return false;
    }
}
