/*
 * Empties the SearchView's edit text when the clear button is clicked, then reports
 * onSearchCleared to the search listener if one is set.
 */
package com.garsator.yimi.app.widget.view;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    final SearchView searchView;

    SearchClearClickListener(SearchView searchview) {
        searchView = searchview;
    }

    public void onClick(View v) {
        searchView.searchEdit.setText("");
        if (searchView.searchListener != null) {
            searchView.searchListener.onSearchCleared();
        }
    }
}
