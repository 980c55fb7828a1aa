/*
 * Reads pixel sizes without measuring anything: the display's full height from resources, and a
 * view's current height, which is 0 until the view has been laid out.
 */
package com.eldero.library_v3.util;

import android.content.Context;
import android.view.View;

/**
 * Screen and view sizes in pixels.
 */
public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The laid-out height (a view is not re-measured here, which would change its layout).
     */
    public static int getViewHeight(View view) {
        return view.getHeight();
    }
}
