/*
 * Dismisses a RetailMenuPopup when a finger lifts above the top of its pop_layout view. For
 * example, with a top of 120, lifting at y 80 dismisses the popup and lifting at y 200 does not.
 */
package com.garsator.yimi.app.widget.view;

import android.view.MotionEvent;
import android.view.View;

import com.garsator.yimi.app.main.R;

class MenuTouchDismissListener implements View.OnTouchListener {
    final RetailMenuPopup menu;

    MenuTouchDismissListener(RetailMenuPopup popup) {
        menu = popup;
    }

    public boolean onTouch(View v, MotionEvent event) {
        int height = menu.contentView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                menu.dismiss();
            }
        }
        // Returning true consumes every event, including down and move, so the content view runs
        // no other touch handling.
        return true;
    }
}
