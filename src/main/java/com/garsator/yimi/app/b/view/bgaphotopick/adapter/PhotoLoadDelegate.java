/*
 * Decides, once a BGAImageView reports that its drawable has loaded, whether the attached
 * PhotoZoomHelper switches to long-image mode or resets to its normal scale; PhotoPagerAdapter
 * builds one instance per page.
 */
package com.garsator.yimi.app.b.view.bgaphotopick.adapter;

import android.graphics.drawable.Drawable;

import com.garsator.yimi.app.b.view.bgaphotopick.util.PhotoZoomHelper;
import com.garsator.yimi.app.b.view.bgaphotopick.util.ScreenUtil;
import com.garsator.yimi.app.b.view.bgaphotopick.widget.BGAImageView;

class PhotoLoadDelegate implements BGAImageView.LoadDelegate{
    final PhotoPagerAdapter adapter;
    final PhotoZoomHelper zoomHelper;
    final BGAImageView imageView;
    PhotoLoadDelegate(PhotoPagerAdapter adapter, BGAImageView imageView, PhotoZoomHelper zoomHelper) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.zoomHelper = zoomHelper;
    }
    @Override
public    void onLoaded(Drawable drawable) {
        // A drawable counts as long only when it is portrait and its intrinsic height exceeds the
        // screen height. A 1080x4000 image on a 1920-pixel-high screen takes the long path, while
        // a 2000x1500 image or a null drawable resets the scale.
        if (drawable != null &&
                drawable.getIntrinsicHeight() > drawable.getIntrinsicWidth() &&
                drawable.getIntrinsicHeight() > ScreenUtil.getScreenHeight(imageView.getContext())) {
            zoomHelper.setLongImage(true);
            zoomHelper.setupLongImage();
        } else {
            zoomHelper.resetScale();
        }

    }
}
