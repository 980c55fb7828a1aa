/*
 * Hides the soft keyboard on every touch of the list; returning false lets the list still scroll
 * and handle clicks.
 */
package com.garsator.yimi.app.chat.ui;

import android.view.MotionEvent;
import android.view.View;

class ListTouchListener implements View.OnTouchListener {
    final CustomerServiceListCallback callback;

    ListTouchListener(CustomerServiceListCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        callback.fragment.hideSoftKeyboard();
        return false;
    }
}
