/*
 * Extends PhotoViewAttacher with a long-image flag. setupLongImage is meant to run once the image
 * is laid out; it rescales the picture to the view's width and anchors it at the top. resetScale
 * clears the flag and refits the image.
 */
package com.garsator.yimi.app.b.view.bgaphotopick.util;

import android.graphics.RectF;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pinch/double-tap zoom for the preview image. A long image (taller than the screen) is shown at
 * the view's full width from its top instead of fitted into the screen.
 */
public class PhotoZoomHelper extends PhotoViewAttacher {
    private boolean longImage;

    public PhotoZoomHelper(ImageView imageView) {
        super(imageView);
    }

    public void setLongImage(boolean longImage) {
        this.longImage = longImage;
    }

    /**
     * This returns early until the image is long and both the view and the displayed rect have a
     * width. For example, a picture shown 540 px wide at scale 1 in a 1080 px view gets scale 2.
     * The maximum scale is raised to at least 4 so the user can still zoom in, and the zoom is
     * anchored at (540, 0) so the top stays in view.
     */
    public void setupLongImage() {
        RectF rect = getDisplayRect();
        int viewWidth = getImageView().getWidth();
        if (!longImage || rect == null || rect.width() <= 0 || viewWidth == 0) {
            return;
        }
        float scale = getScale() * viewWidth / rect.width();
        setMaximumScale(Math.max(getMaximumScale(), scale * 2));
        setScale(scale, viewWidth / 2f, 0, false);
    }

    /**
     * update() makes the attacher refit the image with the flag cleared.
     */
    public void resetScale() {
        longImage = false;
        update();
    }
}
