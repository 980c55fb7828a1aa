/*
 * Wraps Universal Image Loader as a lazily created singleton that hands out a configuration
 * builder and display helpers that load a URL into an ImageView. The caller still has to build
 * that configuration and pass it to init before any display call. Both display helpers go through
 * displayRounded. It reuses one options builder kept on the singleton, resets its displayer and
 * placeholders on every call, then builds the options for displayImage.
 */
package com.eldero.library_v3.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;

/**
 * 图片加载
 */
public class ImageLoaderManager extends ImageLoader {
    /**
     * volatile so the double-checked locking in getManager hands other threads a fully constructed
     * instance.
     */
    private volatile static ImageLoaderManager instance = null;
    private DisplayImageOptions.Builder displayOptionsBuilder ;

    /*
     * 设计为单例
     */
    private ImageLoaderManager(){

    }

    public static ImageLoaderManager getManager() {
        if (instance == null) {
            synchronized (ImageLoaderManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new ImageLoaderManager();
                }
            }
        }
        return instance;
    }

    /**
     * 构建配置信息
     *
     * @param context
     * @param cacheFolder
     * @return
     */
    public ImageLoaderConfiguration.Builder buildConfiguration(
            Context context, String cacheFolder) {
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        // Cached files go straight under cacheFolder, each named by the MD5 of its URI through the
        // generator set below.
        builder.diskCache(new UnlimitedDiskCache(new File(cacheFolder)));
        builder.threadPriority(Thread.NORM_PRIORITY);
        // Only one decoded size per URI is kept in memory, so caching a new size of the same image
        // replaces the earlier one.
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        builder.diskCacheSize(50 * 1024 * 1024); // 50 Mb
        // LIFO starts the most recently queued requests before older ones still waiting.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        builder.writeDebugLogs(); // Remove for release app
        return builder;
    }

    /**
     * 创建显示配置
     * @return
     */
    public DisplayImageOptions.Builder createDisplayOptions() {
        // Images are cached in memory and on disk, rotated by their EXIF orientation, scaled to
        // the exact target size and decoded as RGB_565, which has no alpha and uses two bytes per
        // pixel.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheOnDisk(true);
        builder.cacheInMemory(true);
        builder.considerExifParams(true);
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        return builder;
    }


    /**
     * 根据圆角和是否圆角显示图片
     * @param imageUrl
     * @param imageView
     * @param cornerRadiusPixels 圆角半径
     * @param onLoadingImage 下载中　图片
     * @param onFailedImage　失败时图片
     */
    public void displayRounded(String imageUrl, ImageView imageView,
                               int cornerRadiusPixels,int onLoadingImage , int onFailedImage) {
        // The builder is created once and shared by every later call, so each call must set the
        // displayer and all three placeholders itself or it would inherit the previous call's
        // values.
        if(displayOptionsBuilder==null){
            displayOptionsBuilder =createDisplayOptions();
        }
        if (cornerRadiusPixels>0) {
            // Radii above 255 are clamped, e.g. 400 becomes 255; zero or negative radii fall to
            // the plain displayer.
            displayOptionsBuilder.displayer(new RoundedBitmapDisplayer(cornerRadiusPixels>255?255:cornerRadiusPixels));
        } else {
            displayOptionsBuilder.displayer(new SimpleBitmapDisplayer());
        }
        // An empty URL shows the failure image, not the loading one.
        displayOptionsBuilder.showImageForEmptyUri(onFailedImage);
        displayOptionsBuilder.showImageOnFail(onFailedImage);
        displayOptionsBuilder.showImageOnLoading(onLoadingImage);

        // 显示图片
        displayImage(imageUrl, imageView, displayOptionsBuilder.build());
    }

    /**
     * 是否显示圆角
     * @param imageUrl
     * @param imageView
     * @param isRounded
     * @param onLoadingImage 下载中　图片
     * @param onFailedImage　失败时图片
     */
    public void displayMaybeRounded(String imageUrl, ImageView imageView , boolean isRounded
            ,int onLoadingImage , int onFailedImage){
        // Rounded mode passes 255, the largest radius displayRounded keeps, rather than a size
        // taken from the view.
        displayRounded(imageUrl, imageView ,isRounded ? 255 : 0,onLoadingImage,onFailedImage);
    }
}
