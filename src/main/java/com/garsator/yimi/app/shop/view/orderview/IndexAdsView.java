/*
 * Builds a row of advertisement images on the index page from IndexGood items. Each item gets an
 * inflated image view loaded through ImageLoaderManager, with the default ads logo resource passed
 * in, and an IndexGoodClickListener that receives the item. Rows are inserted by list index.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.IndexBean;
import com.eldero.library_v3.image.ImageLoaderManager;

import java.util.List;

/**
 * @description: 广告页面 View
 */
public class IndexAdsView extends LinearLayout {

    private LayoutInflater inflater;
    Context context;

    public IndexAdsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public IndexAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public IndexAdsView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAdViews(List<IndexBean.IndexGood> dataList) {
        for (int i = 0; i < dataList.size(); ++i) {
            View container = inflater.inflate(R.layout.item_indexads_view, null);
            ImageView imageView = (ImageView) container.findViewById(R.id.ads_image);
            final IndexBean.IndexGood ads = dataList.get(i);
            String picUrl = ads.picUrl;
            // When the URL contains '#', only the part after the first '#' is loaded, so
            // "small#big.png" becomes "big.png"; empty URLs and URLs without '#' pass through
            // unchanged.
            if (!TextUtils.isEmpty(picUrl) && picUrl.contains("#")) {
                picUrl = picUrl .substring(picUrl.indexOf("#")+ 1, picUrl.length());
            }
            ImageLoaderManager.getManager().displayRounded(picUrl, imageView, 0, 0,
                    R.drawable.default_shop_ads_logo);

            imageView.setOnClickListener(new IndexGoodClickListener(this, ads));

            // Inserting at index i means a second call puts its new rows before the rows from
            // earlier calls: A0, A1 followed by B0, B1 ends as B0, B1, A0, A1.
            addView(container, i);
        }

    }

}
