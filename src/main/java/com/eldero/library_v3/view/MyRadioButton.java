/*
 * Leaves the checked state entirely to the owner. toggle does nothing, so a click never changes
 * the state, while performClick reports every click as a check request carrying the button's id.
 */
package com.eldero.library_v3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A tab button (style it with android:button, android:drawableTop and colour selectors on
 * state_checked). A click does not check it: the click is reported to the OnCheckChangedListener
 * (and any OnClickListener), and the owner sets the state with setChecked.
 */
public class MyRadioButton extends RadioButton {
    private OnCheckChangedListener onCheckChangedListener;

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckChangedListener(OnCheckChangedListener listener) {
        onCheckChangedListener = listener;
    }

    /**
     * CompoundButton's performClick calls toggle. Leaving it empty means a click never changes the
     * checked state; only setChecked does.
     */
    @Override
    public void toggle() {
    }

    @Override
    public boolean performClick() {
        if (onCheckChangedListener != null) {
            // Always reports true, even when the button is already checked, and does so before any
            // OnClickListener runs.
            onCheckChangedListener.onCheckedChanged(getId(), true);
        }
        return super.performClick();
    }

    public interface OnCheckChangedListener {
        void onCheckedChanged(int id, boolean isChecked);
    }
}
