/*
 * Supplies ConvenientBanner with view holders. Each createHolder call goes through the public
 * createAdapter method and returns a new BannerViewHolder built with the argument 1.
 */
package com.garsator.yimi.app.ui.fragment;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.garsator.yimi.app.shop.adapter.BannerViewHolder;

class ShopBannerCreator implements CBViewHolderCreator {
    final ShopFragment fragment;

    ShopBannerCreator(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.bigkoo.convenientbanner.holder.CBViewHolderCreator
    public Object createHolder() {
        return createAdapter();
    }

    public BannerViewHolder createAdapter() {
        return new BannerViewHolder(1);
    }
}
