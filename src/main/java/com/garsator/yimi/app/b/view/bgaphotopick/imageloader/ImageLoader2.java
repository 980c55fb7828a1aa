/*
 * Turns a picker path into a URI for the shared ImageLoaderManager and shows it in an
 * ImageViewAware. The given resources are used while loading and on failure, and the image is
 * decoded at width × height.
 */
package com.garsator.yimi.app.b.view.bgaphotopick.imageloader;

import android.app.Activity;
import android.widget.ImageView;

import com.eldero.library_v3.image.ImageLoaderManager;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Loads a picker photo (a local path or a URL) into an ImageView, decoded at the given size.
 */
public class ImageLoader2 {

    public static void display(Activity activity, ImageView imageView, String path, int loadingResId, int failResId,
                               int width, int height, ImageLoadingListener listener) {
        String uri = path == null || path.contains("://") ? path : "file://" + path;
        ImageLoaderManager manager = ImageLoaderManager.getManager();
        manager.displayImage(uri, new ImageViewAware(imageView), manager.createDisplayOptions()
                .showImageOnLoading(loadingResId).showImageOnFail(failResId).showImageForEmptyUri(failResId).build(),
                new ImageSize(width, height), listener, null);
    }
}
