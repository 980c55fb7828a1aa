/*
 * Reports every change to the search field's text to the search listener, if one is set, and shows
 * the clear button while any text is present.
 */
package com.garsator.yimi.app.widget.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SearchView searchView;

    SearchTextWatcher(SearchView searchview) {
        searchView = searchview;
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (searchView.searchListener != null)
            searchView.searchListener.onSearchTextChanged(s.toString());

        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when the
        // first character is typed or the last one is deleted.
        if (s.length() != 0) {
            searchView.clearView.setVisibility(View.VISIBLE);
        } else {
            searchView.clearView.setVisibility(View.INVISIBLE);
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
