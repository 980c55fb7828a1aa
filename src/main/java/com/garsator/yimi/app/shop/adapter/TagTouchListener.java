/*
 * When a touch ends, records the touched view's tag as the adapter's focusedPosition. The view
 * must carry an Integer tag.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.MotionEvent;
import android.view.View;

class TagTouchListener implements View.OnTouchListener {

    ConfirmStoreAdapter outer;

    TagTouchListener(ConfirmStoreAdapter adapter) {
        this.outer = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            outer.focusedPosition = (Integer) view.getTag();
        }

        // Returning false lets the view go on handling the touch in its usual way.
        return false;
    }
}
