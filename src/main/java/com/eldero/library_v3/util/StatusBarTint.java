/*
 * Adds one extra view at the top of an activity's decor view, sized to the system status bar
 * height. After that it only toggles the view's visibility and colour. The view starts hidden, so
 * setTintEnabled(true) is needed before any colour shows.
 */
package com.eldero.library_v3.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A coloured view laid over the (translucent) status bar of an activity.
 */
public class StatusBarTint {
    private final View tintView;

    public StatusBarTint(Activity activity) {
        Resources res = activity.getResources();
        // Looks up the system dimension by name. When it is missing the view gets height 0 and
        // shows nothing even when enabled.
        int heightId = res.getIdentifier("status_bar_height", "dimen", "android");
        int height = heightId > 0 ? res.getDimensionPixelSize(heightId) : 0;
        tintView = new View(activity);
        tintView.setVisibility(View.GONE);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // FrameLayout params suit the decor view's layout, and TOP gravity pins the view over the
        // status bar area.
        decor.addView(tintView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
    }

    public void setTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintColor(int color) {
        tintView.setBackgroundColor(color);
    }
}
