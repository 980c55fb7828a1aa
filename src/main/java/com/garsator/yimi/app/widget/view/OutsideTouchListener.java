/*
 * Dismisses a MenuPopupWindow when a tap on its content view ends above the menu's layout.
 */
package com.garsator.yimi.app.widget.view;

import android.view.MotionEvent;
import android.view.View;

import com.garsator.yimi.app.main.R;

/**
 * 点击弹窗内容上方区域时关闭弹窗
 */
class OutsideTouchListener implements View.OnTouchListener {


    final MenuPopupWindow popup;

    OutsideTouchListener(MenuPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // This is the top of pop_layout within the content view, in the same coordinates as
        // event.getY(). With a top of 300, a release at y 120 dismisses the popup and a release at
        // 450 does not.
        int popHeight = popup.contentView.findViewById(R.id.pop_layout).getTop();

        int y = (int) event.getY();

        if (event.getAction() == MotionEvent.ACTION_UP) {

            if (y < popHeight) {
                popup.dismiss();
            }

        }

        // Always consumes the touch, so events that reach the content view go no further.
        return true;
    }
}
