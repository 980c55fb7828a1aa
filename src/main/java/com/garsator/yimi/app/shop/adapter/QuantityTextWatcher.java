/*
 * After each edit, stores the text of one row's field in the adapter's noteMap under that row's
 * position, so the map holds the latest text for that position.
 */
package com.garsator.yimi.app.shop.adapter;

import android.text.Editable;
import android.text.TextWatcher;

class QuantityTextWatcher implements TextWatcher {

    ConfirmStoreAdapter outer;
    int position;

    QuantityTextWatcher(ConfirmStoreAdapter adapter, int position) {
        this.outer = adapter;
        this.position = position;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // put replaces any earlier entry for the position, and an emptied field stores an empty
        // string.
        outer.noteMap.put(position, editable.toString());
    }

}
