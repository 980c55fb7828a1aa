/*
 * Feeds a ViewPager with full-screen photo pages built from a list of photo paths. Each page is
 * created on demand. A new BGAImageView is added to the container and paired with its own
 * PhotoZoomHelper and PhotoLoadDelegate, then the image is loaded at screen size. destroyItem
 * later removes that same view.
 */
package com.garsator.yimi.app.b.view.bgaphotopick.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.view.bgaphotopick.imageloader.ImageLoader2;
import com.garsator.yimi.app.b.view.bgaphotopick.util.PhotoZoomHelper;
import com.garsator.yimi.app.b.view.bgaphotopick.util.ScreenUtil;
import com.garsator.yimi.app.b.view.bgaphotopick.widget.BGAImageView;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPagerAdapter extends PagerAdapter {
    private Activity activity;
    private ArrayList<String> photos;
    /**
     * Passed to every page's zoom helper, so taps on any photo reach the same handler.
     */
    private PhotoViewAttacher.OnViewTapListener listener;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = createItemView(container, position);
        return itemView;
    }

    public PhotoPagerAdapter(Activity activity,PhotoViewAttacher.OnViewTapListener listener, ArrayList<String> photos) {
        this.listener=listener;
        this.photos = photos;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so createItemView is never asked for a position that
        // photos.get would reject.
        return photos == null ? 0 : photos.size();
    }

    public View createItemView(ViewGroup container, final int position) {
        final BGAImageView imageView = new BGAImageView(container.getContext());
        // -1 for both width and height is MATCH_PARENT, so each photo fills its page.
        container.addView(imageView, -1, -1);
        final PhotoZoomHelper photoZoomHelper = new PhotoZoomHelper(imageView);
        photoZoomHelper.setOnViewTapListener(listener);
        // The delegate is installed before display is called, so the zoom mode is chosen from the
        // drawable that the load delivers.
        imageView.setDelegate(new PhotoLoadDelegate(this, imageView, photoZoomHelper));
        // The same placeholder resource is passed for both drawable arguments, and the screen
        // width and height are passed as the target size.
        ImageLoader2.display(activity,imageView, photos.get(position),
                R.mipmap.bga_pp_ic_holder_dark, R.mipmap.bga_pp_ic_holder_dark,
                ScreenUtil.getScreenWidth(imageView.getContext()), ScreenUtil.getScreenHeight(imageView.getContext()), null);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public String getPhoto(int position) {
        // A null list yields an empty string; an out-of-range position still throws from
        // ArrayList.get.
        return photos == null ? "" : photos.get(position);
    }
}
