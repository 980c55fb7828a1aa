/*
 * toggle is empty, so performClick still calls the click listener but never flips the box; only
 * setChecked changes it.
 */
package com.eldero.library_v3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A CheckBox that a click does not toggle: its OnClickListener asks for the change and the owner
 * sets the state with setChecked once it is done.
 */
public class QCheckBox extends CheckBox {

    public QCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
    }
}
