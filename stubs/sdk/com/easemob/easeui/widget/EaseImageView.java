// Stand-in for EaseUI 2.x (the Easemob UI kit), written for this app (no registry serves it).
package com.easemob.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The avatar view of the chat lists. */
public class EaseImageView extends ImageView {
    /**
     * A plain image view; EaseUI's draws a round or rounded-corner avatar with a border.
     */
    public EaseImageView(Context context) {
        super(context);
    }

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
