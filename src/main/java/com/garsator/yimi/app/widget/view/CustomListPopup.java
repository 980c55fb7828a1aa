/*
 * Builds a ListPopupWindow preset as a modal list popup that spans the screen width and has a
 * fixed height.
 */
package com.garsator.yimi.app.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.ListPopupWindow;
import android.util.AttributeSet;

import com.eldero.library_v3.util.SystemUtils;

public class CustomListPopup extends ListPopupWindow {


    /**
     * The constructors are private, so create is the only way to get an instance with these
     * settings.
     */
    private CustomListPopup(Context context) {
        super(context);
    }

    private CustomListPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CustomListPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static CustomListPopup create(Context context) {

        CustomListPopup popup = new CustomListPopup(context);
        popup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("")));
        // Both the content width and the window width are set to the screen width, so the list
        // spans edge to edge.
        popup.setContentWidth(SystemUtils.getScreenWidth(context));
        popup.setWidth(SystemUtils.getScreenWidth(context));
        popup.setModal(true);
        // 176 dp is converted to pixels for the current screen density, so the popup keeps the
        // same physical height on different devices.
        popup.setHeight(SystemUtils.dpToPx(context,176));
        return popup;
    }




}
