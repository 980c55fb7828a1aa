/*
 * Composite search field. It inflates its own layout into this horizontal row and routes the edit
 * box's text, editor-action and focus events, and the clear icon's clicks, to helper listener
 * classes, each given this view. The setters only style the inner views or store the two callbacks
 * for those helpers to use.
 */
package com.garsator.yimi.app.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garsator.yimi.app.main.R;

/**
 * Title-bar search box: an icon, an EditText that searches on the IME search action and a clear
 * icon shown while there is text.
 */
public class SearchView extends LinearLayout {
    /**
     * Package-private so the helper listeners in this package can reach the box, the clear icon
     * and the callbacks.
     */
    EditText searchEdit;
    View clearView;
    private ImageView iconView;
    SearchListener searchListener;
    OnSearchFocusListener focusListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_search, this, true);
        iconView = (ImageView) findViewById(R.id.search_icon);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        clearView = findViewById(R.id.search_clear);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEdit.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        clearView.setOnClickListener(new SearchClearClickListener(this));
    }

    public void setHint(String hint) {
        searchEdit.setHint(hint);
    }

    public void setSearchIcon(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    public void setHintColor(int color) {
        searchEdit.setHintTextColor(color);
    }

    public void setCallback(SearchListener listener) {
        searchListener = listener;
    }

    public String getText() {
        // The current text; empty when nothing is typed.
        return searchEdit.getText().toString();
    }

    /**
     * Takes an OnSearchFocusListener, so it overloads View's setOnFocusChangeListener rather than
     * overriding it; a View.OnFocusChangeListener passed here would be set on the container
     * itself.
     */
    public void setOnFocusChangeListener(OnSearchFocusListener listener) {
        focusListener = listener;
    }

    public interface SearchListener {
        void onSearch(String keyword);

        void onSearchTextChanged(String text);

        void onSearchCleared();
    }

    public interface OnSearchFocusListener {
        void onFocusChange(View view, boolean hasFocus);
    }
}
