/*
 * Binds banner beans into the pages of a banner carousel. The type given to the constructor picks
 * the placeholder image set before loading and the drawable passed to the image loader. Before
 * either happens, the URL is cut to the part after a '#' if it has one.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.eldero.library_v3.image.ImageLoaderManager;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.BannerBean;

/**
 * createView builds one FIT_XY ImageView for this holder. UpdateUI binds a banner into that
 * same view.
 */
public class BannerViewHolder implements com.bigkoo.convenientbanner.holder.Holder<BannerBean> {
    private ImageView imageView;

    public static final int TYPE_INDEX = 1;
    public static final int TYPE_GOODS_DETAIL = 2;
    public static final int TYPE_SECONDARY = 3;
    public static final int TYPE_DEFAULT = 4;
    /**
     * Compared against the TYPE_ constants in UpdateUI; the no-argument constructor leaves it at
     * 0.
     */
    private int type;

    public BannerViewHolder() {
    }

    public BannerViewHolder(int type){
        this.type = type;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerBean data) {
        String url = data.picUrl;
        // Keeps only what follows the first '#', so "a#b" becomes "b"; null or empty URLs skip the
        // trim.
        if(!TextUtils.isEmpty(url)&&url.contains("#")){
            url=url.substring(url.indexOf("#")+1,url.length());
        }
        // The placeholder is set first so the view shows it, not the last bound picture, until the
        // loader sets the image; TYPE_INDEX and TYPE_SECONDARY make identical calls.
        if(type == TYPE_INDEX){
            imageView.setImageResource(R.drawable.default_index_banner);
            ImageLoaderManager.getManager().displayRounded(url, imageView,0,0,R.drawable.default_banner);
        }else if(type == TYPE_GOODS_DETAIL){
            imageView.setImageResource(R.drawable.default_goods_detail_banner);
            ImageLoaderManager.getManager().displayRounded(url, imageView,0,0,R.drawable.default_goods_detail_banner);
        }else if(type == TYPE_SECONDARY){
            imageView.setImageResource(R.drawable.default_index_banner);
            ImageLoaderManager.getManager().displayRounded(url, imageView,0,0,R.drawable.default_banner);
        }else if(type == TYPE_DEFAULT){
            imageView.setImageResource(R.drawable.default_banner);
            ImageLoaderManager.getManager().displayRounded(url, imageView,0,0,R.drawable.default_banner);
        }

    }
}
