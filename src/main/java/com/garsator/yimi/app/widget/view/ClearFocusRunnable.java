/*
 * Removes focus from the SearchView's edit field when it runs; SearchFocusChangeListener posts it
 * with a delay.
 */
package com.garsator.yimi.app.widget.view;

class ClearFocusRunnable implements Runnable {
    final SearchFocusChangeListener listener;

    ClearFocusRunnable(SearchFocusChangeListener searchfocuschangelistener) {
        listener = searchfocuschangelistener;
    }

    public void run() {
        listener.searchView.searchEdit.clearFocus();
    }
}
