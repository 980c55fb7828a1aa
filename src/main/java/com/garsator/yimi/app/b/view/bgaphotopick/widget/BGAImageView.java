/*
 * Overrides setImageDrawable so each drawable, including null, reaches the delegate. This lets the
 * code that sets the delegate react when an image arrives in the view.
 */
package com.garsator.yimi.app.b.view.bgaphotopick.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * ImageView that tells its delegate about every drawable it is given.
 */
public class BGAImageView extends ImageView {
    private LoadDelegate delegate;

    public BGAImageView(Context context) {
        super(context);
    }

    public void setDelegate(LoadDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The superclass call comes first, so the delegate sees the view already showing the
        // drawable.
        super.setImageDrawable(drawable);
        // With no delegate set, the image is shown and nothing else happens.
        if (delegate != null) {
            delegate.onLoaded(drawable);
        }
    }

    public interface LoadDelegate {
        void onLoaded(Drawable drawable);
    }
}
