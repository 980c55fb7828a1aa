/*
 * Supplies holders to the banner carousel of ShopHomeActivity; createHolder delegates to
 * newBannerAdapter, so every page holder is a new BannerViewHolder built with the argument 4.
 */
package com.garsator.yimi.app.b.activity.shop;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.garsator.yimi.app.shop.adapter.BannerViewHolder;

class BannerHolderFactory implements CBViewHolderCreator {
    final ShopHomeActivity activity;

    BannerHolderFactory(ShopHomeActivity owner) {
        this.activity = owner;
    }

    @Override
    public Object createHolder() {
        return newBannerAdapter();
    }

    public BannerViewHolder newBannerAdapter() {
        return new BannerViewHolder(4);
    }
}
