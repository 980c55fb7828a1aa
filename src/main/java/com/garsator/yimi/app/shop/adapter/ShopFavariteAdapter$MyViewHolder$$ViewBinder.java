/*
 * Fills the store name text, the iv_isUp image and the store image fields of a
 * ShopFavariteAdapter.MyViewHolder through ButterKnife by layout id, and nulls them on unbind.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class ShopFavariteAdapter$MyViewHolder$$ViewBinder<T extends ShopFavariteAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each view is a required lookup, so shop_favarite_item must contain tv_shopName, iv_isUp
        // and iv_image.
        target.tvShopName = finder.castView((View) finder.findRequiredView(source, R.id.tv_shopName, "field 'tvShopName'"), R.id.tv_shopName, "field 'tvShopName'");
        target
                .iv_isUp = finder.castView((View) finder.findRequiredView(source, R.id.iv_isUp, "field 'iv_isUp'"), R.id.iv_isUp, "field 'iv_isUp'");
        target.ivImage = finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding clears all three fields so the holder no longer refers to the row's views.
        target.tvShopName = null;
        target.iv_isUp = null;
        target.ivImage = null;
    }

}
