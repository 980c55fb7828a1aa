/*
 * Supplies the banner widget with a new BannerViewHolder, built with argument 2, each time it asks
 * for one; a() only forwards to createHolder().
 */
package com.garsator.yimi.app.buyer.fragment.goods;

import com.garsator.yimi.app.shop.adapter.BannerViewHolder;

/**
 * banner holder工厂
 *
 */
class BannerHolderFactory implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator {
    final GoodsDetailFragment fragment;

    BannerHolderFactory(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    public Object a() {
        return createHolder();
    }

    public BannerViewHolder createHolder() {
        return new BannerViewHolder(2);
    }
}
